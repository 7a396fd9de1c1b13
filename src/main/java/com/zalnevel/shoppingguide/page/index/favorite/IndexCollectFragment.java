/*
 * Shows the signed-in user's favorites list with controls for managing, selecting all and handling
 * invalid items. It exposes its bound views to a FavoritePresenter through the FavoriteCollectView
 * getters. createView inflates the layout and makes a CollectHelper. onCreateView binds the view
 * fields with ButterKnife. initPresenter creates the presenter with this fragment as its view.
 * initView then wires pull-to-refresh, clears the title, asks the presenter to initialize and
 * track, and marks the data as loaded. Both initView and onVisible call into the presenter, so
 * initPresenter must run before either of them. Each time the fragment becomes visible it sends a
 * tracking event, checks login once, and records a page view.
 */
package com.zalnevel.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.favorite.FavoriteCollectView;
import com.zalnevel.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.zalnevel.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;
import common.helper.CollectHelper;

/**
 * Acts as the click handler, as the refresh listener for the SwipeToLoadLayout and as the view for
 * the favorites presenter. The only listener registered in this class is the refresh listener.
 */
public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener,
        OnRefreshListener, FavoriteCollectView {

    /**
     * Every field annotated with Bind is filled by ButterKnife.bind in onCreateView and set back
     * to null in onDestroyView. These fields and their getters are non-null only between those two
     * calls.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    /**
     * The id swipe_target is required because SwipeToLoadLayout finds its scrolling child by it.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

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

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * The field is typed as TextView, so the view with this id in the layout must be a TextView or
     * a subclass of it.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;



    // 标题
    private String title = "Title";

    // 是否已检查登录
    private boolean loginChecked = false;

    /**
     * Runs its check at most once for each fragment instance. If the user is not logged in, it
     * starts the login activity. In both branches it sets loginChecked, so a later onVisible does
     * not open the login screen again even if the user never logged in.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }

    }

    /**
     * 获取实例
     *
     * @param tag 标识
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag is stored in the fragment's arguments under the key "tag", because Android keeps
        // the arguments when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * This getter and those below it hand the presenter the same view objects that ButterKnife
     * bound. Each one returns null before bind and after unbind.
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectManageView() {
        return tv_collect_manage;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }


    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    /**
     * Created in initPresenter with this fragment as its view. initView and onVisible dereference
     * it without a null check.
     */
    private FavoritePresenter presenter;

    /**
     * Created in createView at the same time as the root view is inflated.
     */
    protected CollectHelper helper;

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the root view that super returns, so it has to come after the super call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void loadData() {
        // Returns without doing anything if the data is already loaded or the view is not ready
        // yet. Repeated calls, for example from initView after a view is recreated while the flag
        // stays set, therefore do nothing.
        if (isDataLoaded || !isViewInited) {
            return;
        }
        try {
            // 标记数据加载完毕
            isDataLoaded = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }

    }

    /**
     * 当前 Fragment 可见时调用
     */
    @Override
    protected void onVisible() {
        // super runs first so the base class can update its visibility state. The body then acts
        // only when isVisible is true.
        super.onVisible();

        if (isVisible) {
            // The same event id is sent from onRefresh, so tracking counts cannot tell a refresh
            // apart from becoming visible.
            presenter.trackEvent(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTrackUtil.trackPage(getContext(),"");
        }

    }

    /**
     * 当前 Fragment 不可见时调用
     */
    @Override
    protected void onInvisible() {
        // Only logs; no tracking or presenter call happens when the fragment is hidden.
        super.onInvisible();

        if (isVisible) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }

    }


    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // 设置视图初始化完毕
        isViewInited = true;

        // 设置监听
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The title field starts as "Title" but is replaced with an empty string here before it is
        // shown.
        title = "";
        tvGoodsListTitle.setText(title);

        // initData is called before loadData, so the presenter sets up its views while
        // isDataLoaded is still false.
        presenter.initData();
        presenter.trackEvent(70002);

        // 加载数据
        loadData();
    }

    /**
     * 创建视图
     *
     * @param inflater           inflater to inflate the xml.
     * @param container          parent container
     * @param savedInstanceState saved state
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment's view is attached to its container by the
        // framework. Attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new CollectHelper();
    }

    /**
     * 初始化P层
     */
    @Override
    public void initPresenter() {
        // Passing this fragment lets the presenter reach every bound view through the
        // FavoriteCollectView getters.
        presenter = new FavoritePresenterImpl(this);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture only sends tracking event 70001 here; this method asks the
        // presenter for nothing else.
        presenter.trackEvent(70001);
    }


    @Override
    public void onDestroyView() {
        // Unbinding after super clears every bound field. Any presenter callback that arrives
        // after this point gets null from the view getters.
        super.onDestroyView();

        // ButterKnife
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the result of getActivity, which is null while the fragment is not attached to
        // an activity.
        return getActivity();
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindView() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onPause() {
        // Besides the super call, the method only logs.
        super.onPause();

        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        // Besides the super call, only the log line has any effect.
        super.onResume();

        if (isVisible) {

        }

        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

}
