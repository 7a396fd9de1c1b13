package com.zalnevel.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表底部"加载更多"行（layout_refresh_load_footer）（待实现）
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindItem(int loadStatus, String noMoreText) {
    }
}
