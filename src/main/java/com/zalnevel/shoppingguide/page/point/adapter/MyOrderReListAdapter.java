/*
 * Adapter for the rebate orders tab. It differs from the local orders adapter only in its row
 * layout and holder, while OrderListAdapter provides the empty row at position 0 and the
 * position-to-order mapping.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderReListVH;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 订单列表适配器：数据服务已跟踪到的返利订单（状态、结算时间、预估积分）
 */
public class MyOrderReListAdapter extends OrderListAdapter<MyOrderReListAdapter.OnItemClickListener> {

    public MyOrderReListAdapter(Activity activity, List<OrderBean> orders) {
        super(activity, orders);
    }

    @Override
    protected RecyclerView.ViewHolder createOrderHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MyOrderReListVH(inflater.inflate(R.layout.layout_my_order_list_item, parent, false),
                activity.getApplicationContext(), activity);
    }

    /**
     * The cast holds because OrderListAdapter sends only non-empty holders here, and all of those
     * come from createOrderHolder.
     */
    @Override
    protected void bindOrder(RecyclerView.ViewHolder holder, int position, OrderBean order) {
        ((MyOrderReListVH) holder).bindItem(position, order, itemClickListener);
    }

    /**
     * Receives the adapter position passed to bindItem. MyOrderActivity maps it to an order with
     * getRecord.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
