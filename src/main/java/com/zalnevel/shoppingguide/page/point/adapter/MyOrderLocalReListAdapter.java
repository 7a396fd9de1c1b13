/*
 * Adapter for the local orders tab. OrderListAdapter supplies the empty row and the position
 * mapping; this subclass only creates the local order row holder and binds an order to it with the
 * click listener.
 */
package com.zalnevel.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderLocalReListVH;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 本地订单列表适配器：用户自己的订单（订单号、商品、下单时间与金额），尚无返利状态与积分
 */
public class MyOrderLocalReListAdapter extends OrderListAdapter<MyOrderLocalReListAdapter.OnItemClickListener> {

    public MyOrderLocalReListAdapter(Activity activity, List<OrderBean> orders) {
        super(activity, orders);
    }

    @Override
    protected RecyclerView.ViewHolder createOrderHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching, because RecyclerView attaches it itself.
        return new MyOrderLocalReListVH(inflater.inflate(R.layout.layout_my_order_local_list_item, parent, false),
                activity.getApplicationContext(), activity);
    }

    @Override
    protected void bindOrder(RecyclerView.ViewHolder holder, int position, OrderBean order) {
        ((MyOrderLocalReListVH) holder).bindItem(position, order, itemClickListener);
    }

    /**
     * Receives the position handed to bindItem, which is the adapter position where orders start
     * at 1. Listeners map it back through getRecord.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
