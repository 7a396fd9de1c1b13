/*
 * Inherits the full-height measuring of MyGridView unchanged and adds only the two constructors.
 */
package com.zalnevel.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView（同MyGridView，按全部内容测量高度），用于列表条目中的宫格
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
