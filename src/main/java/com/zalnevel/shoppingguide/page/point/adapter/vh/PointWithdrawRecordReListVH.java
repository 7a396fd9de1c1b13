package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevel.shoppingguide.page.point.bean.PointWithdrawRecordBean;

/**
 * 积分提现记录行（layout_point_withdraw_detail_list_item）（待实现）
 */
public class PointWithdrawRecordReListVH extends RecyclerView.ViewHolder {

    public PointWithdrawRecordReListVH(View itemView, Context appContext, Activity activity) {
        super(itemView);
    }

    public void bindItem(int position, PointWithdrawRecordBean record) {
    }
}
