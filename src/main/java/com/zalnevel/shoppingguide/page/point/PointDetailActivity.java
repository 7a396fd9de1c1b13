/*
 * Point detail screen. It sends one request for the logged-in user's point records, sorted by id
 * descending so the newest come first, and places the reply on the shared list through
 * PointDetailListAdapter.
 */
package com.zalnevel.shoppingguide.page.point;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.point.adapter.PointDetailListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.PointDetailBean;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 积分明细页：用户的积分记录，新的在前
 */
public class PointDetailActivity extends PointListActivity {

    @Override
    protected int getTitleId() {
        return R.string.point_detail_title;
    }

    @Override
    protected void loadDataIfNeeded() {
        ApiClient.get(this, "pointDetails?userId=" + userId + "&_sort=id&_order=desc",
                new TypeToken<List<PointDetailBean>>() {
                }.getType(), new Loaded<List<PointDetailBean>>() {
                    @Override
                    public void onSuccess(List<PointDetailBean> records) {
                        // An empty reply still gets an adapter, which then shows only its empty
                        // row.
                        recyclerPointList.setAdapter(new PointDetailListAdapter(PointDetailActivity.this, records));
                    }
                });
    }
}
