/*
 * Stand-in for the ConvenientBanner library's banner view. It does the work plainly: the pages are
 * its own children, one shown at a time, turned on a main-looper Handler.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

/**
 * A banner with one page per data item. Turning shows the next page every given number of ms; past
 * the last page it wraps to the first when looping, and stops otherwise. Positions are 0-based.
 */
public class ConvenientBanner<T> extends LinearLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            turnPage();
        }
    };
    private boolean canLoop = true;
    private boolean turning;
    private long autoTurningTime;
    private int currentItem;

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, datas.get(i));
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setcurrentitem(int index) {
        showPage(Math.max(0, Math.min(index, getChildCount() - 1)));
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        this.autoTurningTime = autoTurningTime;
        // A touch does not pause turning here, while the library stops turning on touch down and
        // starts again when the touch ends.
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    private void turnPage() {
        int next = currentItem + 1;
        if (next >= getChildCount() && canLoop) {
            next = 0;
        }
        if (next < getChildCount()) {
            showPage(next);
            handler.postDelayed(turnTask, autoTurningTime);
        } else {
            turning = false;
        }
    }

    private void showPage(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }
}
