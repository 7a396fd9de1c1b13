package com.zalnevel.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表固定底部行（待实现）
 */
public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
    }
}
