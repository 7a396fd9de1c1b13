/*
 * Stand-in for the youth Banner library's banner view. It does the work plainly: one ImageView page
 * per image, one shown at a time, auto-play on a main-looper Handler, no indicator.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner. Setters take effect at start(). Each page shown tells the page-change listener
 * onPageScrolled(position, 0, 0) and onPageSelected(position); a tap tells OnBannerClick(position).
 * Positions are 0-based indexes into the images.
 */
public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            showPage((currentItem + 1) % getChildCount());
            // A touch does not pause play here, while the library stops auto-play on touch down
            // and resumes it when the touch ends.
            handler.postDelayed(this, delayTime);
        }
    };
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int currentItem;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    // 没有指示器，不用记
    public Banner setIndicatorGravity(int indicatorGravity) {
        return this;
    }

    // 自动轮播开关；关时停下已排好的翻页
    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        if (!isAutoPlay) {
            handler.removeCallbacks(playTask);
        }
        return this;
    }

    /**
     * Goes on turning from the page shown, when auto-play is on and there is more than one page.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(playTask);
        if (autoPlay && getChildCount() > 1) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    /**
     * Builds the pages, shows page 0 and starts auto-play when it is on and there is more than one
     * page.
     */
    public Banner start() {
        handler.removeCallbacks(playTask);
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView page = new ImageView(getContext());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(position);
                }
            });
        }
        showPage(0);
        if (autoPlay && images.size() > 1) {
            handler.postDelayed(playTask, delayTime);
        }
        return this;
    }

    private void showPage(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        if (pageListener != null) {
            pageListener.onPageScrolled(position, 0f, 0);
            pageListener.onPageSelected(position);
        }
    }
}
