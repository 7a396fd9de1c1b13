/*
 * Stand-in for the SwipeToLoadLayout library's pull-to-refresh container. It does the work plainly:
 * no header view and no animation, a pull or setRefreshing(true) starts a refresh.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds its content (its first child, e.g. the swipe_target). While refresh is enabled and no
 * refresh is running, a pull starts one and calls OnRefreshListener.onRefresh(): a touch that moves
 * down by more than the touch slop while the content cannot scroll up, then lifts.
 * setRefreshing(false) ends the refresh.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
        } else if (refreshEnabled && !this.refreshing) {
            this.refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Takes the touch over from the content once it is a pull.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isPull(ev)) {
            setRefreshing(true);
        }
        return true;
    }

    private boolean isPull(MotionEvent ev) {
        // The content is taken to be the first child here, while the library finds it by the
        // swipe_target id.
        return refreshEnabled && !refreshing && ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
    }
}
