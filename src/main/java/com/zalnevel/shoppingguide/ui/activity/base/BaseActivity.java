/*
 * Fixes the order of Activity setup: it caches the launching Intent, sets the layout, binds views
 * with ButterKnife, then calls the page-tag, presenter, data and load hooks in that order. Only
 * getLayoutId is required; the other hooks default to doing nothing. It also acts as a click
 * listener with an empty default.
 */
package com.zalnevel.shoppingguide.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity基类：布局 -> 绑定控件 -> 页面标识 -> 创建P层 -> 初始化数据 -> 按需加载
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before any hook runs, so every subclass hook can read the launch Intent.
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        initPageTag();
        createPresenter();
        // The saved state is passed through, so initData can restore values when the Activity is
        // recreated.
        initData(savedInstanceState);
        loadDataIfNeeded();
    }

    public abstract int getLayoutId();

    protected void initPageTag() {
    }

    public void createPresenter() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void loadDataIfNeeded() {
    }

    @Override
    public void onClick(View v) {
    }
}
