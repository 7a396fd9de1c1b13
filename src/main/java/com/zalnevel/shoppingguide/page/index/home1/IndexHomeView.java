/*
 * Lets the presenter reach the home screen's host activity, its fragment and its widgets, so the
 * presenter builds and updates the screen without owning any views itself.
 */
package com.zalnevel.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnevel.shoppingguide.ui.widget.HackyViewPager;
import com.zalnevel.shoppingguide.ui.widget.MyGridView;
import com.zalnevel.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页：交给IndexHomePresenter的视图
 */
public interface IndexHomeView {

    /**
     * The presenter reads this once, in its constructor.
     */
    Activity getHostActivity();

    /**
     * Its child fragment manager hosts the tab pages.
     */
    Fragment asFragment();

    View getHolderView();

    LinearLayout getStrategyContainer();

    LinearLayout getStrategyBtn();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    LinearLayout getDragFloatContainer();

    LinearLayout getFloatClose();

    ImageView getFloatContent();

    LinearLayout getNotSignBase();

    LinearLayout getSignLayout();

    RelativeLayout getRelativeSignBase();

    TextView getSearchRecommend();
}
