/*
 * Hosts the rush-buy screen: a tab background, an indicator and a view pager of rounds, with
 * loading and error views. IndexDdqPresenterImpl fills it through the IndexDdqView getters.
 * bindViews inflates the layout and stores the float buttons, coordinator and app bar in static
 * fields, so the round list fragments can reach them through static getters. setupListeners then
 * records the app bar offset in scrollOffset, marks the fragment ready and calls onLazyLoad. A
 * load starts only when the fragment is visible and ready and the pager has no adapter yet.
 */
package com.zalnevel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.zalnevel.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalnevel.shoppingguide.ui.widget.HackyViewPager;
import com.zalnevel.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.zalnevel.shoppingguide.util.log.LogUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    //AppBarLayout当前偏移量，供子fragment判断是否需要展开
    public static int scrollOffset = 0;
    /**
     * Static, so it outlives this instance and holds whatever the most recent bindViews call
     * found.
     */
    public static CoordinatorLayout coordinatorLayout;
    //悬浮按钮——通用
    private static RelativeLayout relativeFloatBtn;
    //悬浮按钮-进度
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    //悬浮按钮-回顶部
    private static LinearLayout linearFloatBtnToTop;
    /**
     * Read directly by IndexDdqNewListFragment, which expands it when a downward drag starts while
     * the bar is collapsed.
     */
    public static AppBarLayout appBarLayout;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private IndexDdqPresenter presenter;

    public IndexDdqNewFragment() {
    }

    /**
     * True for every key except back; the event argument is not looked at.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * These static getters return the views from the most recent bindViews call, or null if none
     * has run yet.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * @return fragment
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag goes into the arguments under the key "tag", so it survives fragment recreation.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        // setupListeners sets readyToLoad and then calls this method, so the check passes there
        // only if the page is already visible to the user.
        if (userVisible && readyToLoad) {
            try {
                // A null adapter means the pager has not been filled yet. A null viewpager, as
                // after unbind, skips the load.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception thrown while loading is logged and swallowed, and the screen stays
                // as it was.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void trackPageView() {
        super.trackPageView();
        PageTrackUtil.trackPage(getContext(), "");
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        if (pageShown) {
        }
    }

    @Override
    protected void setupListeners() {
        // Keeps scrollOffset equal to the app bar's offset. The offset is 0 when the bar is fully
        // expanded and turns negative as it collapses, for example -120 after the bar has scrolled
        // 120 px up.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // Set after the listener is in place and before onLazyLoad, because the load check needs
        // it.
        readyToLoad = true;
        onLazyLoad();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field, and every lookup below reads from it.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views are found by hand and kept in statics rather than bound by ButterKnife, so
        // ButterKnife.unbind does not clear them.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its view. onLazyLoad dereferences presenter, so
        // this must have run before any load is attempted.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields through the generated binder; the static views still point at the
        // old layout.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
