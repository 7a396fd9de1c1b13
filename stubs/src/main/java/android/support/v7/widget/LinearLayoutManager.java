/*
 * Stand-in for the Android support library LinearLayoutManager (recyclerview-v7). It does the work
 * plainly: it names the orientation and finds the visible items from the scroll offset.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Items in one column (VERTICAL) or one row (HORIZONTAL).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unlike the library, reverseLayout is ignored here and a bad orientation is not rejected.
        this.orientation = orientation;
    }

    @Override
    boolean horizontal() {
        return orientation == HORIZONTAL;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false);
    }

    /**
     * First or last item that is at least partly inside the visible part; -1 when there is none.
     */
    private int findVisible(boolean first) {
        int from = horizontal() ? recyclerView.getScrollX() : recyclerView.getScrollY();
        int to = from + (horizontal() ? recyclerView.getWidth() : recyclerView.getHeight());
        int found = -1;
        for (RecyclerView.ViewHolder holder : recyclerView.holders) {
            if (holder.end > from && holder.start < to) {
                if (first) {
                    return holder.position;
                }
                found = holder.position;
            }
        }
        return found;
    }
}
