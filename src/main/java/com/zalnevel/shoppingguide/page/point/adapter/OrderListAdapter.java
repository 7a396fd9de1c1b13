/*
 * Shared base for the two order adapters. Position 0 is always the empty-state row with view type
 * -2, and orders fill positions 1..n. The item count is therefore the order count plus one, and
 * every position-to-order lookup subtracts one. Subclasses provide only the order row holder and
 * its binding, and the listener type L lets each keep its own click interface.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderEmptyVH;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 订单列表适配器的共同部分：位置0为空数据行（有订单时收起），1..n为订单；L为各列表自己的点击监听
 */
abstract class OrderListAdapter<L> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Activity activity;
    private final List<OrderBean> orders;
    /**
     * Null until setOnItemClickListener is called. Its current value is handed to each row at bind
     * time.
     */
    protected L itemClickListener;

    OrderListAdapter(Activity activity, List<OrderBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    protected abstract RecyclerView.ViewHolder createOrderHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindOrder(RecyclerView.ViewHolder holder, int position, OrderBean order);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // getItemViewType returns -2 only for position 0.
        if (viewType == -2) {
            return new MyOrderEmptyVH(inflater.inflate(R.layout.layout_my_order_list_item_empty, parent, false), activity);
        }
        return createOrderHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch. The empty row receives the whole list, which lets
        // it decide whether to show itself.
        if (holder instanceof MyOrderEmptyVH) {
            ((MyOrderEmptyVH) holder).bindItem(orders, activity.getString(R.string.my_order_empty));
        } else {
            // Example: with 3 orders the count is 4, and position 2 binds orders.get(1).
            bindOrder(holder, position, orders.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? -2 : 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still gives 1, which is the empty row alone.
        return orders.size() + 1;
    }

    /**
     * 列表位置对应的订单（位置0为空数据行）
     */
    public OrderBean getRecord(int position) {
        return orders.get(position - 1);
    }

    public void setOnItemClickListener(L itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
