/*
 * Runs the setup of a home-tab fragment and reports its visibility changes to subclass hooks.
 * onCreateView calls the inflate hooks, binds ButterKnife to the view they produce, then calls the
 * presenter and view-init hooks. Resume, pause, hidden changes and the user-visible hint all
 * funnel into updateVisibility. That method works out one shown flag and fires the show or hide
 * hooks only when the flag flips. Many hooks and flags share meanings so that subclasses can use
 * whichever names they prefer.
 */
package com.zalnevel.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页Tab Fragment基类
 * 填充布局 -> 绑定控件 -> 创建P层 -> 初始化视图；可见性（显示/隐藏、可见提示、恢复/暂停）变化时回调子类钩子。
 * 子类各用一套钩子名与状态标志，这里全部提供并同时维护。
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it is shared by all instances and holds the Activity from the most recent attach.
     */
    protected static Activity hostActivity;
    protected Activity activity;
    protected View rootView;
    protected View contentView;

    /**
     * The visibility-named flags here are all assigned the same value together with `visible` in
     * updateVisibility.
     */
    protected boolean userVisible, readyToLoad, pageShown;
    protected boolean isVisible, isDataLoaded, isViewInited;
    protected boolean isVisibleToUser;
    protected boolean isFragmentVisible, isViewCreated, hasPendingLoad;
    protected boolean visible, dataLoaded, viewCreated;

    /**
     * Per instance and never reset, so onFirstVisible runs once per fragment object even if its
     * view is recreated.
     */
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The five inflate hooks run in this order; a subclass must set rootView or contentView in
        // one of them.
        bindViews(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateContentView(inflater, container, savedInstanceState);
        // rootView wins when both are set.
        View view = rootView != null ? rootView : contentView;
        ButterKnife.bind(this, view);
        createPresenter();
        initPresenter();
        setupListeners();
        initView();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResume runs on every resume, whether or not the page is visible.
        onFragmentResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Visibility is rechecked on pause, so the page can report itself hidden here.
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called when the view is destroyed, not when the fragment itself is destroyed.
        onFragmentDestroy();
    }

    /**
     * 可见 = 已添加、未隐藏、可见提示为真且处于恢复状态
     */
    private void updateVisibility() {
        // Before onCreateView, getView() is null, so an early setUserVisibleHint(true) counts as
        // not shown, and the hooks fire later on resume.
        boolean shown = getView() != null && !isHidden() && getUserVisibleHint() && isResumed();
        // Duplicate callbacks are ignored: a resume followed by setUserVisibleHint(true) fires the
        // show hooks only once.
        if (shown == visible) {
            return;
        }
        // Every flag that means visible is updated at once, so any of them can be read by
        // subclasses.
        userVisible = pageShown = isVisible = isVisibleToUser = isFragmentVisible = visible = shown;
        if (shown) {
            if (firstVisible) {
                firstVisible = false;
                onFirstVisible();
            }
            // The show hooks run in this fixed order each time the page becomes visible; the load
            // hooks are called on every show, so any once-only loading has to be guarded by the
            // subclass.
            onPageShown();
            trackPageView();
            onVisible();
            onFragmentStart();
            onFragmentShow();
            onVisibleChanged();
            refreshOnResume();
            onLazyLoad();
            loadData();
            loadDataIfNeeded();
            markLoaded();
        } else {
            // The hide path fires only these three hooks; onVisibleChanged runs on both paths,
            // with `visible` already updated.
            onInvisible();
            onFragmentPause();
            onVisibleChanged();
        }
    }

    /**
     * 新Intent（推送等），由宿主Activity转发；默认交给另一种写法的钩子
     */
    public void onNewIntent(Intent intent) {
        // Forwards to onReceiveIntent, so a subclass can override either name.
        onReceiveIntent(intent);
    }

    public void onReceiveIntent(Intent intent) {
    }

    /* 布局填充：子类设置 rootView 或 contentView */
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    /* P层 */
    public void createPresenter() {
    }

    public void initPresenter() {
    }

    /* 初始化视图 */
    protected void setupListeners() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    /* 懒加载 */
    protected void onLazyLoad() {
    }

    protected void loadData() {
    }

    protected void loadDataIfNeeded() {
    }

    protected void markLoaded() {
    }

    /* 可见性 */
    protected void onFirstVisible() {
    }

    protected void onPageShown() {
    }

    protected void trackPageView() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onFragmentStart() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentPause() {
    }

    protected void onVisibleChanged() {
    }

    protected void refreshOnResume() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentDestroy() {
    }

    protected String getPageTag() {
        // Returns "" when there are no arguments; with arguments that lack "tag", Bundle.getString
        // returns null.
        return getArguments() == null ? "" : getArguments().getString("tag");
    }
}
