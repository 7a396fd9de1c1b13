package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;

import java.util.List;

/**
 * 推荐商品列表的空数据提示行（layout_goods_recommend_list_empty）（待实现）
 */
public class RecommendEmptyVH extends RecyclerView.ViewHolder {

    public RecommendEmptyVH(View itemView, Activity activity) {
        super(itemView);
    }

    public void bindItem(List<RecommendGoodsBean> records, String remind) {
    }
}
