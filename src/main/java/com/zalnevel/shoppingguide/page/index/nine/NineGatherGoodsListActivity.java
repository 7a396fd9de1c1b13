/*
 * Shows a titled, pull-to-refresh list of goods, with a floating count and back-to-top button, a
 * loading panel and a network-error panel. The base activity drives the calls: initData reads the
 * title and wires listeners, createPresenter builds the presenter, and loadDataIfNeeded starts the
 * first load. A GatherGoodsPresenterImpl then reaches the widgets through the view getters. A
 * pull-to-refresh reloads the list through the same presenter.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.zalnevel.shoppingguide.page.index.nine.presenter.GatherGoodsPresenterImpl;
import com.zalnevel.shoppingguide.ui.activity.base.BaseActivity;
import com.zalnevel.shoppingguide.util.intent.IntentUtil;

/**
 * 功能描述：九块邮集合商品列表页
 */
public class NineGatherGoodsListActivity extends
        BaseActivity implements
        OnRefreshListener
        , GatherGoodsView {

    /*--控件对象--*/
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//当前页面商品信息
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /*--变量参数--*/
    private GatherGoodsPresenter presenter;
    /**
     * Replaced in initData by the intent_title extra; if that extra is missing the title becomes
     * null.
     */
    private String title = "Title";

    /**
     * 初始化数据
     * 接收参数
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // intent is a base-class field holding the launching intent.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener; onClick below handles the back area.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingListener();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getActivityInstance() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // Refreshing asks for a load with 70001, while the first load uses 70002.
        presenter.loadData(70001);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    /**
     * 重新设置网络正常监听
     */
    public void setNetSettingListener() {
        // Tapping the network-settings text opens the system network settings from this activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    /**
     * 单击事件：返回按钮关闭页面
     */
    @Override
    public void onClick(View v) {
        // Only the back area has a case; clicks from other views fall through with no effect.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 设置布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void createPresenter() {
        // The presenter receives the activity as its view and needs the bound widgets, so it must
        // exist before loadDataIfNeeded runs.
        presenter = new GatherGoodsPresenterImpl(this);
    }

    @Override
    protected void loadDataIfNeeded() {

        // The adapter check stops a second init and load once the list is populated; init runs
        // before the first loadData.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    protected void initPageTag() {
        // Builds the page tag by prefixing an underscore, e.g. intent_tag "nine" gives "_nine"; a
        // missing extra gives "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

}
