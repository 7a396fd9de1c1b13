/*
 * Builds a two-column grid list for the points store, with one row for the user's points, one row
 * for the empty-data message and then one row per goods item. The header rows are fixed at
 * positions 0 and 1, and goods start at position 2. createLayoutManager must be attached with this
 * adapter so that both header rows span the full width. The view type chosen in getItemViewType
 * picks the holder class, and onBindViewHolder binds the holder according to its class.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointStoreEmptyVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointStoreReListVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointStoreTopInfoVh;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreTopBean;

import java.util.List;

/**
 * 积分商城列表适配器：位置0为用户积分，1为空数据行（有商品时收起），其后为商品，两列
 */
public class PointStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type keys for the three row kinds; only their distinctness matters, as
     * onCreateViewHolder compares viewType against them.
     */
    private static final int TYPE_TOP = -3;
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_GOODS = 0;
    /**
     * Number of fixed rows before the goods; item count, span sizes and the goods index all
     * subtract or compare against it.
     */
    private static final int HEADER_COUNT = 2;

    private final Activity activity;
    private final PointStoreTopBean top;
    private final List<PointStoreGoodsBean> goodsList;

    public PointStoreListAdapter(Activity activity, PointStoreTopBean top, List<PointStoreGoodsBean> goodsList) {
        this.activity = activity;
        this.top = top;
        this.goodsList = goodsList;
    }

    /**
     * 两列的网格：积分行与空数据行占满一行
     */
    public GridLayoutManager createLayoutManager() {
        // The span count of 2 must match the span sizes returned below; full-width rows return 2
        // and goods return 1.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 take the whole row; every goods cell takes half, so goods pair
                // up two per row.
                return position < HEADER_COUNT ? 2 : 1;
            }
        });
        return layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_TOP) {
            return new PointStoreTopInfoVh(inflater.inflate(R.layout.layout_point_store_top_info, parent, false), activity);
        } else if (viewType == TYPE_EMPTY) {
            return new PointStoreEmptyVH(inflater.inflate(R.layout.layout_point_store_list_item_empty, parent, false), activity);
        }
        // Any view type other than the two header keys falls through to a goods holder.
        return new PointStoreReListVH(inflater.inflate(R.layout.layout_point_store_list_item, parent, false),
                activity.getApplicationContext(), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointStoreTopInfoVh) {
            ((PointStoreTopInfoVh) holder).bindData(top);
        } else if (holder instanceof PointStoreEmptyVH) {
            ((PointStoreEmptyVH) holder).bindData(goodsList, activity.getString(R.string.point_store_empty));
        } else {
            ((PointStoreReListVH) holder).bindData(position, goodsList.get(position - HEADER_COUNT));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        // Position 1 always exists, even when the list has no goods, so the empty holder is bound
        // with the whole list and decides its own display.
        return position == 1 ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // With 3 goods this returns 5; with an empty list it returns 2, so both header rows still
        // show.
        return goodsList.size() + HEADER_COUNT;
    }
}
