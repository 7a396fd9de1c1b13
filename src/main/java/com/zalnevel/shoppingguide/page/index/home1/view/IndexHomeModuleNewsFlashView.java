/*
 * Shows news-flash titles one line at a time, sliding each title up and out while the next slides
 * in from below. init must run first to set the flip interval and the two animations. setData then
 * rebuilds one TextView child per item and starts automatic flipping when there are two or more
 * items. A tap on a title passes its list position to the listener given to
 * setOnItemClickListener, which is read at tap time.
 */
package com.zalnevel.shoppingguide.page.index.home1.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalnevel.shoppingguide.page.index.home1.obj.MNewsFlashData;

import java.util.List;

/**
 * 首页精选-新闻快报：单行标题向上翻动的跑马灯
 */
public class IndexHomeModuleNewsFlashView extends ViewFlipper {
    /**
     * Length in milliseconds of both the incoming and the outgoing slide.
     */
    private static final long ANIM_DURATION = 500;
    /**
     * Read only when a title is tapped, so a listener set after setData still gets taps; while
     * null, taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public IndexHomeModuleNewsFlashView(Context context) {
        super(context);
    }

    public IndexHomeModuleNewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置翻页间隔与上滑的进出动画
     */
    public void init(Activity activity, int flipIntervalMs) {
        setFlipInterval(flipIntervalMs);
        // The new title starts one full view height below (1f) and ends in place, while the old
        // one moves from in place to one height above (-1f), so both move up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Fractions are multiples of the view's own height, and there is no horizontal movement.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 每条快报一行标题，从startIndex开始显示，两条及以上时自动翻动
     */
    public void setData(List<MNewsFlashData.NewsFlashItem> items, int startIndex) {
        // Stopping and clearing first lets setData run again without stacking old titles or
        // leaving the old flip timer running.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Each listener keeps its own index; for example, the third title reports position 2.
            final int position = i;
            TextView titleView = new TextView(getContext());
            titleView.setText(items.get(i).getTitle());
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleView.setTextColor(0xFF333333);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Picks which title is shown first instead of always starting at the first item.
        setDisplayedChild(startIndex);
        // A single title stays still, since flipping would only replay the same line.
        if (items.size() >= 2) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 点击某条快报
     */
    public interface ItemClickListener {
        /**
         * The default body does nothing, so an implementation that doesn't override it ignores
         * taps.
         */
        default void onItemClick(int position) {
        }
    }
}
