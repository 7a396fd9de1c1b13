/*
 * Adapter holding one flat list of goods for several list screens, reusing the home page's
 * staggered goods card for every row. setGoods replaces the list and redraws everything. addGoods
 * appends and notifies only the inserted range, so existing rows keep their positions. Each bind
 * passes the item to the holder's bindData.
 */
package com.zalnevel.shoppingguide.page.index.goods;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器：首页分类页、抢购场次、9.9分类页与集合商品列表共用首页商品卡片
 */
public class GoodsListAdapter extends RecyclerView.Adapter<HomeModuleGoodsStaggeredGridVH> {
    private final Activity activity;
    private final List<MGoodsData> goodsList = new ArrayList<>();

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 第一页：替换全部商品
     */
    public void setGoods(List<MGoodsData> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    /**
     * 后续页：追加到末尾
     */
    public void addGoods(List<MGoodsData> goods) {
        int start = goodsList.size();
        goodsList.addAll(goods);
        // Example: 10 rows plus a page of 4 notifies positions 10 to 13 as inserted.
        notifyItemRangeInserted(start, goods.size());
    }

    @Override
    public HomeModuleGoodsStaggeredGridVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeModuleGoodsStaggeredGridVH(LayoutInflater.from(activity)
                .inflate(R.layout.layout_index_home_pick_modules_goods_staggered_item, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(HomeModuleGoodsStaggeredGridVH holder, int position) {
        holder.bindData(goodsList.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
