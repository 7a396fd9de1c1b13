/*
 * Gives GatherGoodsPresenterImpl the activity and widgets of the collection goods list: the
 * pull-to-refresh container, the goods recycler, the floating button with its current and total
 * counters and back-to-top part, and the loading and error-reload layouts it shows and hides.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 9.9商品集合列表页：交给GatherGoodsPresenter的视图
 */
public interface GatherGoodsView {

    Activity getActivityInstance();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getGoodsRecycler();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentView();

    TextView getFloatBtnNumTotalView();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();
}
