/*
 * View contract that IndexDdqNewFragment passes to IndexDdqPresenterImpl: the host activity, the
 * child fragment manager, the tab background and indicator, the pager, and the loading and error
 * views.
 */
package com.zalnevel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnevel.shoppingguide.ui.widget.HackyViewPager;
import com.zalnevel.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its getChildFragmentManager() here.
     */
    FragmentManager getChildManager();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();
}
