/*
 * Shows one points-withdrawal record in a list row, setting the amount, creation time and status
 * text from a PointWithdrawRecordBean. The views are looked up once in the constructor, and each
 * call to bindItem overwrites all three texts.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.PointWithdrawRecordBean;

/**
 * 积分提现记录行（layout_point_withdraw_detail_list_item）：金额、时间、状态
 */
public class PointWithdrawRecordReListVH extends RecyclerView.ViewHolder {

    private final TextView tvAmount;
    private final TextView tvTime;
    private final TextView tvStatus;
    /**
     * Used only to resolve the formatted amount string at bind time.
     */
    private final Context appContext;

    public PointWithdrawRecordReListVH(View itemView, Context appContext, Activity activity) {
        super(itemView);
        this.appContext = appContext;
        tvAmount = (TextView) itemView.findViewById(R.id.tv_point_withdraw_detail_amount);
        tvTime = (TextView) itemView.findViewById(R.id.tv_point_withdraw_detail_time);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_point_withdraw_detail_status);
    }

    public void bindItem(int position, PointWithdrawRecordBean record) {
        // The amount string is inserted as the argument of the point_withdraw_amount format
        // resource, so the unit and wording come from resources.
        tvAmount.setText(appContext.getString(R.string.point_withdraw_amount, record.getAmount()));
        tvTime.setText(record.getCreateTime());
        // The status string from the record is shown as it is, with no mapping.
        tvStatus.setText(record.getStatus());
    }
}
