/*
 * Stand-in for the Android support library (support-v4) PagerAdapter. It does the work plainly:
 * it makes the pages of a ViewPager and tells the pager to repopulate when the data changes.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Source of the pages of a ViewPager.
 */
public abstract class PagerAdapter {

    ViewPager pager;

    public abstract int getCount();

    /**
     * Adds the page for position to the container and returns the object that stands for it.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            // Pages already made stay; the library consults getItemPosition.
            pager.populate();
        }
    }
}
