/*
 * Stand-in for the Android support library (support-v4) ViewPager. It does the work plainly: one
 * page is shown at a time, without swiping or scroll animation.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current page of its adapter. A page is made when it is first shown and then kept;
 * the other pages are GONE. A page change tells the listeners onPageScrolled(position, 0, 0) and
 * onPageSelected(position).
 */
public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private final SparseArray<Object> items = new SparseArray<>();
    private int currentItem;
    private OnPageChangeListener pageListener;
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                this.adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
            }
            items.clear();
            this.adapter.pager = null;
            removeAllViews();
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        if (pageListener != null) {
            pageListener.onPageScrolled(item, 0f, 0);
            pageListener.onPageSelected(item);
        }
        // onPageScrollStateChanged is never called, unlike the library.
        for (OnPageChangeListener listener : new ArrayList<>(pageListeners)) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
        }
    }

    /**
     * Every page that has been made is kept, so there is no limit to set.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    /**
     * Makes the current page if it is not made yet and shows it alone.
     */
    void populate() {
        int count = adapter.getCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        Object current = null;
        if (count > 0) {
            current = items.get(currentItem);
            if (current == null) {
                // Only the current page is made; the library also makes one neighbour on each side
                // by default.
                current = adapter.instantiateItem(this, currentItem);
                items.put(currentItem, current);
            }
            adapter.setPrimaryItem(this, currentItem, current);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setVisibility(current != null && adapter.isViewFromObject(page, current) ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
