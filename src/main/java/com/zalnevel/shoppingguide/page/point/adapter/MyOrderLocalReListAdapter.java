package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderEmptyVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderLocalReListVH;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 本地订单列表适配器：用户自己的订单（订单号、商品、下单时间与金额），尚无返利状态与积分；
 * 位置0为空数据行（有订单时收起），1..n为订单
 */
public class MyOrderLocalReListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<OrderBean> orders;
    private OnItemClickListener itemClickListener;

    public MyOrderLocalReListAdapter(Activity activity, List<OrderBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == -2) {
            return new MyOrderEmptyVH(inflater.inflate(R.layout.layout_my_order_list_item_empty, parent, false), activity);
        }
        return new MyOrderLocalReListVH(inflater.inflate(R.layout.layout_my_order_local_list_item, parent, false),
                activity.getApplicationContext(), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyOrderEmptyVH) {
            ((MyOrderEmptyVH) holder).bindItem(orders, activity.getString(R.string.my_order_empty));
        } else {
            ((MyOrderLocalReListVH) holder).bindItem(position, orders.get(position - 1), itemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? -2 : 0;
    }

    @Override
    public int getItemCount() {
        return orders.size() + 1;
    }

    public OrderBean getRecord(int position) {
        return orders.get(position - 1);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
