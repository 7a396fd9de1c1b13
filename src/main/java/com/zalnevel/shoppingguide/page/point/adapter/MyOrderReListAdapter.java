package com.zalnevel.shoppingguide.page.point.adapter;

import android.view.View;

/**
 * 订单列表适配器（待实现）
 */
public class MyOrderReListAdapter {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
