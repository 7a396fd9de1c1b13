/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager's adapter and keeps the
 * selected tab, its text size and the scroll position in step with the current page. setViewPager
 * creates one TextView per page and registers this view as the page listener. onPageSelected then
 * marks the tab, sets the sizes and scrolls to it. Text color comes from the android:textColor
 * resource given in the layout, or from the default selector.
 */
package com.zalnevel.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.util.common.DensityUtil;

/**
 * 可横向滚动的文字标签栏（与ViewPager联动）
 * 标签文字来自适配器的页标题；文字颜色取布局中的 android:textColor（选中/未选中状态）
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private float selectedTextSize = 14f; // sp
    private float normalTextSize = 14f; // sp
    /**
     * Added to the selected tab's left edge when scrolling; it starts at 0.
     */
    private int scrollOffset; // px
    /**
     * The default selector is used when the layout gives no android:textColor.
     */
    private int textColorRes = R.color.selector_index_tab_text;
    private final LinearLayout tabsContainer;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Takes effect only if android:textColor is a resource reference; a literal color
            // value makes this call return the default.
            textColorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                    "textColor", textColorRes);
        }
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // HorizontalScrollView allows one direct child, so every tab goes inside this
        // LinearLayout.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 选中与未选中标签的字号（sp）
     */
    public void setTabTextSize(float selectedSp, float normalSp) {
        // The new sizes are applied on the next onPageSelected, not right away.
        this.selectedTextSize = selectedSp;
        this.normalTextSize = normalSp;
    }

    /**
     * Another name for setTabTextSize, with the same argument order.
     */
    public void setTextSizes(float selectedSp, float normalSp) {
        setTabTextSize(selectedSp, normalSp);
    }

    /**
     * 选中标签滚动到位时的偏移（px）
     */
    public void setScrollOffset(int px) {
        this.scrollOffset = px;
    }

    /**
     * 按ViewPager的页标题生成标签：点标签切页，切页时选中对应标签
     */
    public void setViewPager(final ViewPager viewPager) {
        // Clears old tabs, so calling this again rebuilds them from the current adapter.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Each tab gets 12dp of horizontal padding and fills the bar height.
            tab.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0);
            tab.setTextColor(getResources().getColorStateList(textColorRes));
            // A final copy of the loop index is captured by the click listener.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // After this, each page change made by swiping or by a tab click comes back through
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        // Applies the selected state and sizes to the starting page right away.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // Sizes are in sp; with the defaults both are 14, so only the selected state changes
            // the look.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : normalTextSize);
        }
        // getChildAt returns null for a position with no tab, and then no scroll happens.
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // With the tab's left edge at 300px and an offset of -100, this scrolls to x = 200,
            // leaving the tab 100px from the bar's left edge; on the first call from setViewPager,
            // the tabs have not been laid out yet, so getLeft() is 0.
            scrollTo(selected.getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
