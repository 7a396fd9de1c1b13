/*
 * Feeds a RecyclerView of recommended goods as an empty-state row at position 0, one row per
 * record, and a footer as the last row, so the count is always the record count plus two.
 * getItemViewType gives -2, 0 or -1 by position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it, reading records at position minus headerOffset. Every record row
 * shares type 0, so record holders can be recycled among record positions.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.zalnevel.shoppingguide.page.point.adapter.vh.RecommendEmptyVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.RecommendFooterVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.RecommendReListVH;
import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;

import java.util.List;

/**
 * describe : 推荐商品列表适配器
 */

public class RecRecommendGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // display
    private Activity activity;
    private Context appContext;
    // data
    private List<RecommendGoodsBean> records;

    // 方便处理各种mark
    private int headerOffset = 0;
    private int extraOffset = 0;

    public RecRecommendGoodsListAdapter() {}

    /**
     * Needs a non-null activity, since its application context is read here; the list is held by
     * reference.
     */
    public RecRecommendGoodsListAdapter(Activity activity, List<RecommendGoodsBean> records) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.records = records;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // -1 is the footer, 0 a record row and -2 the empty-state row; any other value gets the
        // generic load footer layout.
        if (viewType == -1) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_recommend_list_footer, parent, false);
            holder = new RecommendFooterVH(footer, activity);
        } else if (viewType == 0) {
            View children = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_recommend_list_item, parent, false);
            holder = new RecommendReListVH(children, activity);
        } else if (viewType == -2) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_recommend_list_empty, parent, false);
            holder = new RecommendEmptyVH(empty, activity);
        } else {
            View defaultFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_load_footer, parent, false);
            holder = new FixFooterViewHolder(defaultFooter, activity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendReListVH) {
            // With two records, positions 1 and 2 map to indexes 0 and 1 once headerOffset is 1.
            final RecommendGoodsBean record = records.get(position - headerOffset);
            RecommendReListVH itemHolder = (RecommendReListVH) holder;
            itemHolder.bindItem(record);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击事件设置
                    int pos = holder.getAdapterPosition();
                    // The listener gets the adapter position at tap time, which getRecord turns
                    // back into an index; it has to be set before any tap, since it is called
                    // without a null check.
                    itemClickListener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof RecommendEmptyVH) {
            // 空数据的类型
            RecommendEmptyVH emptyHolder = (RecommendEmptyVH) holder;
            // Kept out of the recycle pool; it receives the whole list and an empty reminder text.
            emptyHolder.setIsRecyclable(false);
            emptyHolder.bindItem(records, "");
        } else if (holder instanceof RecommendFooterVH) {
            // 第一页数据底部
            RecommendFooterVH footerHolder = (RecommendFooterVH) holder;
            // The footer also receives the full list rather than a single record.
            footerHolder.bindItem(records, "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // 顶部空数据提醒
            return -2;
        } else if (position == records.size() + 1) {
            // 第一页数据底部
            return -1;
        } else {
            // Set the first time a record row is classified; before that headerOffset is 0, so
            // getRecord would not yet skip the empty-state row.
            headerOffset = 1;
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives two rows, the empty-state row at 0 and the footer at 1.
        return records.size() + 2;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    // 以下是事件与接口
    // 监听器设置
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private RecRecommendGoodsListAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(RecRecommendGoodsListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the held list and rebinds every row, including the empty-state row and footer,
     * which both read the list.
     */
    public void setRecords(List<RecommendGoodsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public RecommendGoodsBean getRecord(int position) {
        // Expects an adapter position, as passed to the click listener.
        return records.get(position - headerOffset);
    }
}
