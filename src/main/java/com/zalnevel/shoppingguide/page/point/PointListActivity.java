/*
 * Base for the point pages. It supplies the shared list layout, sets the title from the subclass's
 * getTitleId, wires the back area, and gives the list a vertical LinearLayoutManager. initData
 * also stores the logged-in user's id, already URI-encoded, in userId for subclasses to put into
 * their query paths. Loaded is the callback base that subclasses extend: each one writes only
 * onSuccess, and every failure shows the same network toast.
 */
package com.zalnevel.shoppingguide.page.point;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.ui.activity.base.BaseActivity;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

/**
 * 积分各页（提现记录、积分明细、积分商城、我的订单）的共同部分：标题、返回与一个列表，
 * 列表数据属于已登录用户（userId）
 */
public abstract class PointListActivity extends BaseActivity {

    protected RecyclerView recyclerPointList;
    protected String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_list;
    }

    protected abstract int getTitleId();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Encoded once here so subclasses can append it to a URL without encoding again.
        // Subclasses that override initData call super first, so userId and recyclerPointList are
        // set before they use them.
        userId = Uri.encode(LoginUtil.getUserId(this));
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText(getTitleId());
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        recyclerPointList = (RecyclerView) findViewById(R.id.recycler_point_list);
        recyclerPointList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    /**
     * 请求失败：提示网络异常
     */
    protected abstract class Loaded<T> implements ApiClient.Callback<T> {
        @Override
        public void onFailure(Exception e) {
            // getClass() of the outer activity gives the concrete subclass. For example, a failure
            // in MyOrderActivity logs as MyOrderActivity-load-failed->.
            LogUtil.log(PointListActivity.this.getClass().getSimpleName() + "-load-failed->" + e);
            Toast.makeText(PointListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }
}
