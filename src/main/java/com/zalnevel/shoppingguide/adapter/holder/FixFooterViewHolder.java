/*
 * Bare row holder that only passes the inflated row view to RecyclerView.ViewHolder and keeps no
 * references of its own.
 */
package com.zalnevel.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表固定底部行（layout_refresh_load_footer）：只由RecRecommendGoodsListAdapter里没有视图类型能走到的分支创建，
 * 那里只构造、不绑定，因此只有构造方法
 */
public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
    }
}
