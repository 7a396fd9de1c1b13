/*
 * Builds guidance grid cells in code: each cell is a vertical LinearLayout with a 40dp icon above
 * a single-line title. A new cell stores an ItemHolder in its tag; a recycled cell reads it back,
 * and only the image, the title and the click listener are bound again. Clicks go, with the cell's
 * position, to an optional listener.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnevel.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 首页精选-引导区（金刚区）宫格适配器：每格上为图标、下为标题，高80dp
 */
public class GuidanceAdapter extends BaseAdapter {
    private Context context;
    private List<MGuidanceData.GuidanceItem> guidanceItems;
    private OnItemClickListener onItemClickListener;

    /**
     * The list must be non-null, because getCount and getView read it directly.
     */
    public GuidanceAdapter(Context context, List<MGuidanceData.GuidanceItem> guidanceItems) {
        this.context = context;
        this.guidanceItems = guidanceItems;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // Count comes straight from the list given in the constructor.
        return guidanceItems.size();
    }

    @Override
    public MGuidanceData.GuidanceItem getItem(int position) {
        return guidanceItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // AbsListView.LayoutParams, because the cell is added straight to the grid; every cell
            // is fixed at 80dp tall.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80.0)));
            holder.iconView = new ImageView(context);
            holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Square icon: 40dp by 40dp, scaled to fit inside.
            int iconSize = DensityUtil.dp2px(40.0);
            cell.addView(holder.iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            holder.titleView = new TextView(context);
            // One line, cut at the end, so a long title cannot push the cell past its 80dp height.
            holder.titleView.setSingleLine(true);
            holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.titleView.setTextColor(0xFF333333);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = DensityUtil.dp2px(6.0);
            cell.addView(holder.titleView, titleParams);
            convertView = cell;
            convertView.setTag(holder);
        } else {
            // A recycled cell still has the holder from when it was built, so no view lookups are
            // needed.
            holder = (ItemHolder) convertView.getTag();
        }
        MGuidanceData.GuidanceItem item = guidanceItems.get(position);
        ImageLoader.load(context, item.getIcon_url(), holder.iconView);
        holder.titleView.setText(item.getTitle());
        // 每次绑定重设点击，回收的格子报告当前位置
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after the cells were built still works.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * 宫格子条目缓存类
     */
    private static class ItemHolder {
        /**
         * Set once when the cell is built and reused on every later bind.
         */
        ImageView iconView;
        TextView titleView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
