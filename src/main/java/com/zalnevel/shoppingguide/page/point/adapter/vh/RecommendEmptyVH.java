/*
 * Shows the empty-data message row of the recommended-goods list, sizing and hiding the row
 * according to whether the goods list is empty. RecommendFooterVH uses the opposite rule, so only
 * one of the two rows takes space at a time.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;

import java.util.List;

/**
 * 推荐商品列表的空数据提示行（layout_goods_recommend_list_empty）：没有商品时显示，有商品时收起为0高；
 * 提醒文字为空时用布局里的默认文字
 */
public class RecommendEmptyVH extends RecyclerView.ViewHolder {

    private final TextView tvEmptyReminder;

    public RecommendEmptyVH(View itemView, Activity activity) {
        super(itemView);
        tvEmptyReminder = (TextView) itemView.findViewById(R.id.tv_empty_reminder);
    }

    public void bindItem(List<RecommendGoodsBean> records, String remind) {
        boolean empty = records.isEmpty();
        // Height becomes 0 when there are goods, on top of GONE, so the row takes no space in the
        // RecyclerView; records must not be null, because isEmpty is called on it.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, empty ? RecyclerView.LayoutParams.WRAP_CONTENT : 0));
        itemView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A null or empty reminder leaves the current text in place, so a recycled holder keeps
        // whatever text it last showed.
        if (!TextUtils.isEmpty(remind)) {
            tvEmptyReminder.setText(remind);
        }
    }
}
