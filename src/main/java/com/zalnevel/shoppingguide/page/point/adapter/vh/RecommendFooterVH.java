package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;

import java.util.List;

/**
 * 推荐商品列表第一页的底部行（layout_goods_recommend_list_footer）（待实现）
 */
public class RecommendFooterVH extends RecyclerView.ViewHolder {

    public RecommendFooterVH(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindItem(List<RecommendGoodsBean> records, String remind) {
    }
}
