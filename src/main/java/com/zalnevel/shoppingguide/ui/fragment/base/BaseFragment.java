/*
 * Sets up a ViewPager page fragment and triggers its loading hooks when the page becomes visible
 * to the user. onCreateView calls createContentView, binds ButterKnife to rootView, then calls
 * createPresenter and setupViews. Resume, pause and the user-visible hint all recheck visibility,
 * and the hooks fire only when the state flips to shown.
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
 * 懒加载页面Fragment基类（ViewPager内的页）
 * 填充布局 -> 绑定控件 -> 创建P层 -> 初始化视图；页面对用户可见时懒加载。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected boolean userVisible, readyToLoad, viewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createContentView(inflater, container, savedInstanceState);
        // createContentView must assign rootView, because binding and the return value both use
        // it.
        ButterKnife.bind(this, rootView);
        createPresenter();
        setupViews();
        // Set only after the views are set up; updateVisibility does not read it.
        readyToLoad = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        // Unlike BaseChildFragment, isHidden() is not checked; only the view, the visible hint and
        // the resumed state count.
        boolean shown = getView() != null && getUserVisibleHint() && isResumed();
        // Equal states return early, so repeated callbacks do not load twice in a row.
        if (shown == userVisible) {
            return;
        }
        userVisible = shown;
        if (shown) {
            // All three hooks run on every change to shown, not only the first, so returning to
            // the page triggers them again.
            onLazyLoad();
            refreshGoods();
            refreshTitle();
        }
    }

    /**
     * 新Intent（推送等）
     */
    public void onNewIntent(Intent intent) {
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public void createPresenter() {
    }

    protected void setupViews() {
    }

    protected void onLazyLoad() {
    }

    protected void refreshGoods() {
    }

    protected void refreshTitle() {
    }
}
