/*
 * My orders screen: a two-tab list on the shared PointListActivity layout. loadDataIfNeeded sends
 * two independent requests, one for rebate orders and one for local orders. Each builds its own
 * adapter, and a row click copies that row's order number to the clipboard. showTab records the
 * chosen tab in showLocal and puts that tab's adapter on the list. Both request callbacks call
 * showTab again, so each list appears once it arrives if its tab is selected, whatever order the
 * replies come in.
 */
package com.zalnevel.shoppingguide.page.point;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.point.adapter.MyOrderLocalReListAdapter;
import com.zalnevel.shoppingguide.page.point.adapter.MyOrderReListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我的订单页：两个Tab，返利订单（数据服务orders）与本地订单（localOrders）；点"复制"复制订单号
 */
public class MyOrderActivity extends PointListActivity {

    /**
     * Both endpoints return the same element type, so one Gson type is shared.
     */
    private static final Type ORDERS = new TypeToken<List<OrderBean>>() {
    }.getType();

    private MyOrderReListAdapter orderAdapter;
    private MyOrderLocalReListAdapter localAdapter;
    /**
     * Selected tab; false means rebate orders. It is kept so that late-arriving responses re-apply
     * the user's current choice instead of a fixed tab.
     */
    private boolean showLocal;

    @Override
    protected int getTitleId() {
        return R.string.personal_to_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.linear_my_order_tab).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_my_order_tab_rebate).setOnClickListener(this);
        findViewById(R.id.tv_my_order_tab_local).setOnClickListener(this);
        // Starts on the rebate tab. Both adapters are still null here, so getAdapter() and the
        // chosen adapter are equal and the list gets no adapter until the first response.
        showTab(false);
    }

    @Override
    protected void loadDataIfNeeded() {
        ApiClient.get(this, "orders?userId=" + userId, ORDERS, new Loaded<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> orders) {
                orderAdapter = new MyOrderReListAdapter(MyOrderActivity.this, orders);
                orderAdapter.setOnItemClickListener(new MyOrderReListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // 列表上显示的是T单号
                        copyOrderNo(orderAdapter.getRecord(position).getTOrderNo());
                    }
                });
                // Re-applies the current tab. If the rebate tab is selected, the new adapter goes
                // on the list; otherwise the list is left unchanged.
                showTab(showLocal);
            }
        });
        ApiClient.get(this, "localOrders?userId=" + userId, ORDERS, new Loaded<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> orders) {
                localAdapter = new MyOrderLocalReListAdapter(MyOrderActivity.this, orders);
                localAdapter.setOnItemClickListener(new MyOrderLocalReListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        copyOrderNo(localAdapter.getRecord(position).getOrderNo());
                    }
                });
                showTab(showLocal);
            }
        });
    }

    private void showTab(boolean local) {
        showLocal = local;
        findViewById(R.id.tv_my_order_tab_rebate).setSelected(!local);
        findViewById(R.id.tv_my_order_tab_local).setSelected(local);
        // The adapter is still null if its request has not answered, and setting null empties the
        // list. For example, tapping the local tab before localOrders returns clears the rebate
        // list until that callback runs.
        RecyclerView.Adapter adapter = local ? localAdapter : orderAdapter;
        // Skips setAdapter when a callback or tab tap reselects the adapter already shown.
        if (recyclerPointList.getAdapter() != adapter) {
            recyclerPointList.setAdapter(adapter);
        }
    }

    private void copyOrderNo(String orderNo) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", orderNo));
        Toast.makeText(this, R.string.my_order_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // super handles the back area. The two tab views are matched here.
        super.onClick(v);
        if (v.getId() == R.id.tv_my_order_tab_rebate || v.getId() == R.id.tv_my_order_tab_local) {
            showTab(v.getId() == R.id.tv_my_order_tab_local);
        }
    }
}
