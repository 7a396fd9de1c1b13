/*
 * View contract that a list presenter uses to reach one round's goods screen: the host activity,
 * the recycler and its layout manager, the pull-to-refresh layout, the empty, loading and error
 * views, and the float buttons and app bar. IndexDdqNewListFragment implements it and returns its
 * own bound views for most getters. Its float-button, coordinator and app-bar getters instead
 * return the static views of the parent IndexDdqNewFragment.
 */
package com.zalnevel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalnevel.shoppingguide.model.RushBuyRoundBean;
import com.zalnevel.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页-抢购-新-场次列表接口
 */
public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    /**
     * In IndexDdqNewListFragment both extra title getters return null, so callers must handle a
     * missing title and subtitle.
     */
    String getExtraTitle();

    String getExtraSubtitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    //包含-悬浮按钮
    RelativeLayout getRelativeFloatBtn();

    //包含-悬浮按钮
    LinearLayout getLinearFloatBtnNum();

    //包含-悬浮按钮
    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
