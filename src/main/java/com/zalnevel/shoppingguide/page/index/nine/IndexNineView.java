/*
 * Exposes to IndexNinePresenter the host activity, its fragment manager and the page's widgets:
 * the navigation list, the category tabs bound to a ViewPager of goods pages, the pull-to-refresh
 * container, the app bar, an indicator container, and the loading and error-reload layouts.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalnevel.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9.9包邮页：交给IndexNinePresenter的视图
 */
public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getFragmentManager();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
