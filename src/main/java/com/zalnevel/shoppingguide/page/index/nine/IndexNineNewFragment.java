/*
 * Shows a home page with a top navigation list, a tab strip and a paged goods list, plus loading
 * and network-error panels. A presenter does the loading, refreshing and push navigation, and this
 * fragment hands it views through getters. inflateViews must run first to set rootView and the
 * static swipe, coordinator and app bar layouts. initViews uses them to build the tab strip, wire
 * refresh and the app bar listener, and then trigger the first load. Several views and the
 * presenter live in static fields, so they hold whatever the most recently set-up instance stored.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.aapush.bean.IntentDataBean;
import com.zalnevel.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalnevel.shoppingguide.ui.widget.HackyViewPager;
import com.zalnevel.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalnevel.shoppingguide.util.intent.IntentUtil;
import com.zalnevel.shoppingguide.util.log.LogUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;

/**
 * 功能描述：Index 9 Fragment
 */
public class IndexNineNewFragment extends BaseChildFragment implements
        View.OnClickListener
        , OnRefreshListener
        , IndexNineView {

    /**
     * Static, so one presenter is shared by every instance; each createPresenter call replaces it
     * with one tied to the newest fragment.
     */
    private static IndexNinePresenter presenter;

    /*--控件对象--*/
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Public static layouts found in inflateViews, so other classes can reach them without a
     * fragment reference.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//头部导航Rv
    @Bind(R.id.tab)
    FrameLayout indicatorBase;//选项卡
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//商品列表
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Found inside the inflated indicator layout in initViews; getTabLayout returns null until
     * then.
     */
    private CustomTabLayout tabLayout;//点击切换指示器
    /**
     * Float-button views found in initViews from rootView and exposed through the static getters
     * below.
     */
    private static LinearLayout floatBtnNumLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout relativeFloatBtn;

    /*--变量参数--*/
    public static int verticalOffset = 0;
    private String jumpUrl = "";
    /**
     * Set and consumed within the same onNewIntent call, so it is false between calls.
     */
    private boolean hasPendingJump = false;

    /**
     * Only the key code decides: it returns true for every key except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * The tag is stored in the arguments bundle under "tag", which the framework keeps when it
     * recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /*--推送跳转新开拦截--*/
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // A push-launched intent carries both extras; both are read before anything is changed.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // A plain launch intent without INTENT_FROM_TYPE returns here, so jumpUrl keeps its
        // previous value and no jump happens.
        if (null == intent_from_type || null == dataBean) {//非推送跳转，不做处理
            return;
        }

        jumpUrl = dataBean.getUrl();
        hasPendingJump = true;
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);

        // The flag was set just above, so the jump runs immediately and the flag is cleared after
        // presenter.jumpPage returns.
        if (hasPendingJump) {
            //推送跳转
            presenter.jumpPage(jumpUrl);

            hasPendingJump = false;
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void loadDataIfNeeded() {
        // Both flags must be true: initViews sets isViewCreated just before calling this, and
        // visibility comes from the base class.
        if (isFragmentVisible && isViewCreated) {
            // Exceptions thrown during the load are caught and dropped, leaving the page in its
            // current state.
            try {
                // The load is skipped once the pager has an adapter, so showing the fragment again
                // does not reload the lists.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /*--埋点--*/
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Records a page view under this fragment's page tag each time it is shown.
        PageTrackUtil.trackPage(getPageTag(), "");
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        if (hasPendingLoad){
        }

    }
    /*--设置监听器-*/
    /**
     * 网络设置按钮监听器
     */
    public void setNetSettingListener() {
        // Tapping the network-settings text opens the system network settings from the host
        // activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getActivity());
            }
        });
    }

    /**
     * 获取上下文对象
     */
    @Override
    public Activity getHostActivity() {
        // hostActivity is a base-class field; the presenter reaches the activity through this
        // getter.
        return hostActivity;
    }

    @Override
    protected void initViews() {
        //标签布局容器
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        //标签父布局
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh stays off until the app bar listener reports an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);//初始不可刷新

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负的
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // For example, offset 0 (bar fully open) enables pull-to-refresh, and -120 (partly
                // collapsed) disables it, so a pull only refreshes with the header fully shown.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // Set before loadDataIfNeeded so its visibility-and-created check can pass on this first
        // call.
        isViewCreated = true;
        loadDataIfNeeded();

        //初始化时设置无网络响应监听
        setNetSettingListener();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must exist before initViews runs, because the float-button lookups there search
        // it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void createPresenter() {
        // The fragment passes itself as the view, so the presenter reaches widgets through the
        // getters below.
        presenter = new IndexNinePresenter(this);
    }


    @Override
    public void onRefresh() {

        // Delegates the pull-to-refresh gesture to the presenter, which also has to stop the swipe
        // layout's refreshing state.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentManager() {
        // Callers of getFragmentManager, including those going through the view interface, receive
        // the child manager, so fragments added through it nest inside this one.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑定
        ButterKnife.unbind(this);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }
}
