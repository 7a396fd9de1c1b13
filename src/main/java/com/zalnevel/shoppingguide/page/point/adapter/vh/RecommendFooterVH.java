/*
 * Shows the "no more data" footer row of the recommended-goods list, mirroring RecommendEmptyVH:
 * it is visible only when the list has goods. Both rows receive the same list, so the footer and
 * the empty message never take space together.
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
 * 推荐商品列表第一页的底部行（layout_goods_recommend_list_footer）："没有更多数据啦"；
 * 没有商品时收起为0高，不与空数据提示同时出现；提醒文字为空时用布局里的默认文字
 */
public class RecommendFooterVH extends RecyclerView.ViewHolder {

    private final TextView tvRemind;

    public RecommendFooterVH(View itemView, Activity activity) {
        super(itemView);
        tvRemind = (TextView) itemView.findViewById(R.id.tv_goods_recommend_footer_remind);
    }

    public void bindItem(List<RecommendGoodsBean> records, String remind) {
        boolean empty = records.isEmpty();
        // Reverse of the empty row: with goods the height wraps its content; with no goods the
        // height is 0 and the row is GONE.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, empty ? 0 : RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A null or empty reminder keeps the layout's text, or the text set by an earlier bind of
        // this holder.
        if (!TextUtils.isEmpty(remind)) {
            tvRemind.setText(remind);
        }
    }
}
