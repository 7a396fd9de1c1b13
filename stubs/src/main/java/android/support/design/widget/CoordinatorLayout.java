/*
 * Stand-in for the Android design support library CoordinatorLayout. It does the work plainly: a
 * vertical LinearLayout (app bar, then content), with no behaviours.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lays its children out one under the other.
 */
public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stacks children vertically; the library overlaps them as a FrameLayout does.
        setOrientation(VERTICAL);
    }
}
