/*
 * View contract the favorites presenter drives. It hands over the host Activity and each widget of
 * the page, so the presenter can attach listeners, toggle visibility and fill in text itself. The
 * invalid-only bar and the select-all bar each come as a base layout, a checkbox layout, a
 * checkbox, a reminder text and a count framed by two bracket texts. The rest are the list, its
 * pull-to-refresh wrapper, and the loading, error-reload and not-logged-in panels.
 */
package com.zalnevel.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页：交给FavoritePresenter的视图
 */
public interface FavoriteCollectView {

    /**
     * The presenter reads this in initData to build its adapter and later to start the login
     * screen, so it must be available by then.
     */
    Activity getHostActivity();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageView();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindView();

    TextView getInvalidBracket1();

    TextView getInvalidNum();

    TextView getInvalidBracket2();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCollectAllCheckBox();

    TextView getCollectAllRemind();

    TextView getCollectAllBracket1();

    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getCollectDeleteLayout();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    LinearLayout getNotLoginLayout();
}
