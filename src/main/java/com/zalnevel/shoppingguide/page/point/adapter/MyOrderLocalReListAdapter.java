package com.zalnevel.shoppingguide.page.point.adapter;

import android.view.View;

/**
 * 本地订单列表适配器（待实现）
 */
public class MyOrderLocalReListAdapter {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
