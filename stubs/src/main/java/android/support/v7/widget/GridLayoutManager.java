/*
 * Stand-in for the Android support library GridLayoutManager (recyclerview-v7). It does the work
 * plainly: it names the number of columns and each item's span.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Items in spanCount equal columns, row after row; an item spans getSpanSize(position) columns and
 * starts a new row when it does not fit in the current one.
 */
public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // The library throws for a spanCount below 1, but this stub stores any value.
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
    }

    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
