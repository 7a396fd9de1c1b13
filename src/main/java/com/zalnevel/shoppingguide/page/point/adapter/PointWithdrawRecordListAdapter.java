/*
 * Drives a RecyclerView of point-withdrawal records with a leading row at position 0, one row per
 * record, and a footer as the last row, so the count is always the record count plus two.
 * getItemViewType picks each row's kind from its position, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it, reading records at position minus headerOffset.
 * The footer's look follows loadStatus, and record taps go to the listener from
 * setOnItemClickListener.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.adapter.holder.FooterViewHolder;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointWithdrawRecordEmptyVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointWithdrawRecordReListVH;
import com.zalnevel.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.zalnevel.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * describe : 积分提现记录列表适配器
 */

public class PointWithdrawRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // display
    private Activity activity;
    private Context appContext;
    // data
    private List<PointWithdrawRecordBean> records;

    // 方便处理各种mark
    private int loadStatus = FooterViewHolder.LOAD_STATUS_NO_MORE;
    /**
     * Distance from an adapter position to a list index; it is 0 until getItemViewType first meets
     * a record row and 1 after that, so position 1 maps to index 0.
     */
    private int headerOffset = 0;
    private int lastIndexOffset = 0;

    /**
     * Leaves activity, appContext and records null; getItemCount calls records.size(), so
     * setRecords has to supply a list before the RecyclerView queries this adapter.
     */
    public PointWithdrawRecordListAdapter() {}

    /**
     * The activity must be non-null because its application context is read at once; the list is
     * held by reference, not copied.
     */
    public PointWithdrawRecordListAdapter(Activity activity, List<PointWithdrawRecordBean> records) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // -1 is the footer and -2 the leading row; any other type is a record row, and
        // getItemViewType returns the position itself as that type, so each record position has
        // its own type.
        if (viewType == -1) {
            // Each view is inflated against the RecyclerView without attaching, so the root keeps
            // its layout params from the XML.
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_load_footer, parent, false);
            holder = new FooterViewHolder(footer, activity);
        } else {
            if (viewType == -2) {
                View empty = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_point_detail_modules_list_item_empty, parent, false);
                holder = new PointWithdrawRecordEmptyVH(empty, activity);
            } else {
                View children = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_point_withdraw_detail_list_item, parent, false);
                holder = new PointWithdrawRecordReListVH(children, appContext, activity);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointWithdrawRecordReListVH) {
            // With three records the positions are 0 for the leading row, 1 to 3 for indexes 0 to
            // 2, and 4 for the footer, so position 2 reads index 1.
            final PointWithdrawRecordBean record = records.get(position - headerOffset);
            PointWithdrawRecordReListVH itemHolder = (PointWithdrawRecordReListVH) holder;
            // Non-recyclable, so RecyclerView does not put this holder back in its pool for
            // another position.
            itemHolder.setIsRecyclable(false);
            itemHolder.bindItem(position, record);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it reflects later inserts; the listener
                    // has to be set beforehand, as it is called without a null check.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof PointWithdrawRecordEmptyVH) {
            PointWithdrawRecordEmptyVH emptyHolder = (PointWithdrawRecordEmptyVH) holder;
            emptyHolder.setIsRecyclable(false);
            emptyHolder.bindData(records, "暂无提现记录");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击事件设置
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // loadStatus picks the footer's look; it starts at LOAD_STATUS_NO_MORE and changes only
            // through updateLoadStatus.
            footerHolder.bindItem(loadStatus, "没有更多数据啦");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击事件设置
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        lastIndexOffset = 1;
        if (position == 0) {
            return -2;
        } else if (position + lastIndexOffset == records.size() + 2) {
            return -1;
        } else {
            headerOffset = 1;
            return position;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields two rows, the leading row at 0 and the footer at 1.
        return records.size() + 2;
    }

    // 以下是事件与接口
    // 监听器设置
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private PointWithdrawRecordListAdapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(PointWithdrawRecordListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRecords(List<PointWithdrawRecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Adds to the held list in place, so the list given earlier changes for its owner too and must
     * support add.
     */
    public void appendRecords(List<PointWithdrawRecordBean> newRecords) {
        for (PointWithdrawRecordBean item : newRecords) {
            records.add(item);
            // Called after the add, so size equals the new row's position: two records grow to
            // three and position 3 is announced, index 2 plus the leading row.
            notifyItemInserted(records.size());
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void updateLoadStatus(int status) {
        loadStatus = status;
        LogUtil.print("updateLoadStatus--->" + loadStatus);
        notifyDataSetChanged();
    }

    public PointWithdrawRecordBean getRecord(int position) {
        // Takes the adapter position reported to the click listener and subtracts headerOffset to
        // get the list index.
        return records.get(position - headerOffset);
    }
}
