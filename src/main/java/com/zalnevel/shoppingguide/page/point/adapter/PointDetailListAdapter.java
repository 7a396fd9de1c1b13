/*
 * Adapter for the point detail list, laid out like the order adapters: position 0 is the
 * empty-state row, and records occupy positions 1..n. getItemViewType picks TYPE_EMPTY or
 * TYPE_RECORD by position, onCreateViewHolder inflates the matching row, and onBindViewHolder
 * binds by holder class.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointDetailEmptyVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointDetailReListVH;
import com.zalnevel.shoppingguide.page.point.bean.PointDetailBean;

import java.util.List;

/**
 * 积分明细列表适配器：位置0为空数据行（有记录时收起），1..n为记录
 */
public class PointDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only needs to differ from TYPE_RECORD. getItemViewType is what maps position 0 to it.
     */
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_RECORD = 0;

    private final Activity activity;
    private final List<PointDetailBean> records;

    public PointDetailListAdapter(Activity activity, List<PointDetailBean> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_EMPTY) {
            return new PointDetailEmptyVH(inflater.inflate(R.layout.layout_point_detail_modules_list_item_empty, parent, false), activity);
        }
        return new PointDetailReListVH(inflater.inflate(R.layout.layout_point_detail_modules_list_item, parent, false),
                activity.getApplicationContext(), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row receives the full list, so it can collapse when records exist. Every other
        // row shows records.get(position - 1).
        if (holder instanceof PointDetailEmptyVH) {
            ((PointDetailEmptyVH) holder).bindData(records, activity.getString(R.string.point_detail_empty));
        } else {
            ((PointDetailReListVH) holder).bindData(position, records.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_EMPTY : TYPE_RECORD;
    }

    @Override
    public int getItemCount() {
        // One more than the number of records. For example, 4 records give 5 rows and row 3 shows
        // records.get(2), while zero records give only the empty row.
        return records.size() + 1;
    }
}
