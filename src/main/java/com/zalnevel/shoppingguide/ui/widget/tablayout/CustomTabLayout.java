package com.zalnevel.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可横向滚动的文字标签栏（与ViewPager联动）
 */
public class CustomTabLayout extends HorizontalScrollView {
    private float selectedTextSize; // sp
    private float normalTextSize; // sp
    private int scrollOffset; // px

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中与未选中标签的字号（sp）
     */
    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedTextSize = selectedSp;
        this.normalTextSize = normalSp;
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        setTabTextSize(selectedSp, normalSp);
    }

    /**
     * 选中标签滚动到位时的偏移（px）
     */
    public void setScrollOffset(int px) {
        this.scrollOffset = px;
    }
}
