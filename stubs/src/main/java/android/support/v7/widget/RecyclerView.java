/*
 * Stand-in for the Android support library RecyclerView (recyclerview-v7). It does the work
 * plainly: no recycling, no animations, scrolling is plain View scrolling.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list container that creates and binds one holder for every adapter position and lays the item
 * views out in rows as its layout manager says (one column, a grid, or one horizontal row). It
 * scrolls by scrollTo/scrollBy and tells its scroll listeners of every change.
 */
public class RecyclerView extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;

    private Adapter<ViewHolder> adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    final List<ViewHolder> holders = new ArrayList<>();
    // 内容沿滚动方向的总长度（含内边距）
    private int extent;
    private int pendingPosition = -1;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, which calls onDetachedFromRecyclerView on the adapter it replaces, this
     * stub only clears the old adapter's link. An adapter keeps a single recyclerView field, so
     * one adapter shared by two lists notifies only the last list it was set on, whereas the
     * library notifies every observer.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            while (!holders.isEmpty()) {
                removeHolder(holders.size() - 1);
            }
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
            dataChanged();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * A null layout manager throws NullPointerException at the next line in this stub, while the
     * library accepts null.
     */
    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * Every item is laid out anyway, so this changes nothing.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Scrolls so that the item's top (its left in a horizontal list) is at the top of the list,
     * as far as the content allows; before the next layout, at that layout.
     */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested()) {
            scrollToPending();
        }
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /* 数据变化：没有回收，逐个位置建/绑 holder */

    void dataChanged() {
        // The library defers rebinding to the next layout pass. This stub calls onBindViewHolder
        // for every position at once, during the notify call.
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeHolder(holders.size() - 1);
        }
        for (int position = 0; position < count; position++) {
            if (position < holders.size()) {
                itemChanged(position);
            } else {
                insertHolder(position);
            }
        }
    }

    void itemChanged(int position) {
        ViewHolder holder = holders.get(position);
        if (holder.viewType != adapter.getItemViewType(position)) {
            removeHolder(position);
            insertHolder(position);
        } else {
            adapter.onBindViewHolder(holder, position);
            requestLayout();
        }
    }

    void itemsInserted(int positionStart, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            insertHolder(positionStart + i);
        }
    }

    private void insertHolder(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
        holder.viewType = viewType;
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        holders.add(position, holder);
        for (int i = position + 1; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        addView(holder.itemView, position);
        // This is called as soon as the holder is added, even when the RecyclerView itself is not
        // attached to a window, unlike the library, which waits for the view to reach a window.
        adapter.onViewAttachedToWindow(holder);
    }

    private void removeHolder(int position) {
        ViewHolder holder = holders.remove(position);
        for (int i = position; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        // This is called on every removal, including when setAdapter swaps adapters, before the
        // view leaves the list.
        adapter.onViewDetachedFromWindow(holder);
        removeView(holder.itemView);
        holder.position = -1;
    }

    /* 布局 */

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Every holder is measured and placed, whether or not it is on screen, while the library
        // lays out only the visible items and recycles the rest.
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean across = layout.horizontal();
        int spans = layout.spanCount();
        int width = MeasureSpec.getSize(widthSpec);
        int avail = width - getPaddingLeft() - getPaddingRight();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int crossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom()),
                MeasureSpec.getMode(heightSpec));
        // pos：当前行（横向时当前项）在滚动方向的起点；rowSize：当前行的高度（横向时所有项的最大高度）
        int pos = across ? getPaddingLeft() : getPaddingTop();
        int column = 0, rowSize = 0;
        Rect insets = new Rect(), offsets = new Rect();
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            int spaceX = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int spaceY = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            if (across) {
                child.measure(getChildMeasureSpec(free, spaceX, lp.width), getChildMeasureSpec(crossSpec, spaceY, lp.height));
                holder.left = pos + insets.left + lp.leftMargin;
                holder.top = getPaddingTop() + insets.top + lp.topMargin;
                holder.start = pos;
                holder.end = pos + child.getMeasuredWidth() + spaceX;
                pos = holder.end;
                rowSize = Math.max(rowSize, child.getMeasuredHeight() + spaceY);
            } else {
                int span = Math.min(layout.spanSize(holder.position), spans);
                if (column + span > spans) {
                    pos += rowSize;
                    column = 0;
                    rowSize = 0;
                }
                int cellLeft = getPaddingLeft() + avail * column / spans;
                int cellWidth = getPaddingLeft() + avail * (column + span) / spans - cellLeft;
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), spaceX, lp.width),
                        getChildMeasureSpec(free, spaceY, lp.height));
                holder.left = cellLeft + insets.left + lp.leftMargin;
                holder.top = pos + insets.top + lp.topMargin;
                holder.start = pos;
                holder.end = pos + child.getMeasuredHeight() + spaceY;
                rowSize = Math.max(rowSize, holder.end - pos);
                column += span;
            }
        }
        if (across) {
            extent = pos + getPaddingRight();
            setMeasuredDimension(resolveSize(extent, widthSpec), resolveSize(rowSize + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            extent = pos + rowSize + getPaddingBottom();
            setMeasuredDimension(width, resolveSize(extent, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            child.layout(holder.left, holder.top, holder.left + child.getMeasuredWidth(), holder.top + child.getMeasuredHeight());
        }
        // 内容变短时把滚动位置收回到范围内
        scrollTo(getScrollX(), getScrollY());
        scrollToPending();
    }

    private void scrollToPending() {
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            int start = holders.get(pendingPosition).start;
            if (across()) {
                scrollTo(start - getPaddingLeft(), 0);
            } else {
                scrollTo(0, start - getPaddingTop());
            }
        }
        pendingPosition = -1;
    }

    private boolean across() {
        return layout != null && layout.horizontal();
    }

    /* 滚动 */

    @Override
    public void scrollTo(int x, int y) {
        // The library's RecyclerView.scrollTo does not scroll, it only logs a warning. This stub
        // moves to the clamped offset on the scrolling axis and pins the other axis to 0.
        int max = Math.max(0, extent - (across() ? getWidth() : getHeight()));
        if (across()) {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        } else {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        }
    }

    /**
     * A scroll is done at once, so every listener hears onScrolled and then the idle state.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
            listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout != null && !across() ? extent : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return across() ? extent : super.computeHorizontalScrollRange();
    }

    /* 布局参数：XML 里的宽高（以本控件为 parent 膨胀时）保留下来 */

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Holds an item view. The position is the one it was last bound at, moved on by inserts.
     */
    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1, viewType;
        // 测量结果：视图左上角；沿滚动方向所占的起止（含间距）
        int left, top, start, end;
        /**
         * With no recycling in this stub, the flag is only stored and read back. It changes no
         * behavior here, unlike in the library, where it keeps a holder from being recycled.
         */
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }
    }

    /**
     * Makes and binds the holders. Each notify call updates the list at once.
     */
    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.itemChanged(position);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (recyclerView != null) {
                recyclerView.itemsInserted(positionStart, itemCount);
            }
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        // item 视图加入列表后
        public void onViewAttachedToWindow(VH holder) {
        }

        // item 视图移出列表前
        public void onViewDetachedFromWindow(VH holder) {
        }
    }

    /**
     * Spacing around items: the offsets are added around each item view.
     */
    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /**
     * Says how the items are placed: the RecyclerView asks for the orientation and the spans.
     */
    public static abstract class LayoutManager {
        RecyclerView recyclerView;

        boolean horizontal() {
            return false;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public static class State {
    }

    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
