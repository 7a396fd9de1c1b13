package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;

/**
 * 推荐商品行（layout_goods_recommend_list_item）（待实现）
 */
public class RecommendReListVH extends RecyclerView.ViewHolder {

    public RecommendReListVH(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindItem(RecommendGoodsBean goods) {
    }
}
