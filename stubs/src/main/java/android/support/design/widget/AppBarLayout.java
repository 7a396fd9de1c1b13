/*
 * Stand-in for the Android design support library AppBarLayout. It does the work plainly: a
 * vertical LinearLayout that tells its listeners the offset of setExpanded (no scrolling behaviour).
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * App bar. Its offset is 0 when expanded and -getHeight() when collapsed; listeners are told each
 * time it changes, also when the first layout gives it its height.
 */
public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean expanded = true;
    // 上次告知的偏移，1 表示还没告知过
    private int lastOffset = 1;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public void setExpanded(boolean expanded) {
        // Never animates, unlike the library, which animates once the bar has been laid out.
        setExpanded(expanded, false);
    }

    /**
     * With animate the bar moves over the next frames, so the listeners hear the new offset once
     * the animation has run (the next turn of the main looper), not at once.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        if (!animate) {
            dispatchOffset();
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                dispatchOffset();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        int offset = expanded ? 0 : -getHeight();
        if (offset != lastOffset) {
            lastOffset = offset;
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
