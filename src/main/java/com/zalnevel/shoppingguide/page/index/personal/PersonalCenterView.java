/*
 * Lists the widgets and host activity that the fragment hands to its presenter, so they can be
 * filled and wired through this interface instead of through the fragment class.
 * IndexPersonalCenterFragment implements each widget getter by returning its bound field, so those
 * getters return null whenever the fragment's views are not bound.
 */
package com.zalnevel.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnevel.shoppingguide.ui.widget.MyGridView;

public interface PersonalCenterView {

    LinearLayout getLinearPersonalCenterToolsBase();

    MyGridView getGridPersonalCenterTools();

    /**
     * Returns the activity held by the fragment's base class, which the binder's unbind does not
     * clear.
     */
    Activity getHostActivity();

    TextView getTvPersonalModulePointInfoNum();

    TextView getTvPersonalModulePointInfoEstimateThisMonth();

    LinearLayout getLinearToMyOrder();

    ImageView getImgPersonalUserLogo();

    TextView getTvPersonalLoginRegister();

    RelativeLayout getRelativeSignBase();

    TextView getTvSignRemind();

    LinearLayout getLinearPersonalSignIn();

    LinearLayout getLinearNotSignRemind();

    TextView getTvNotSignRemind();

    LinearLayout getLinearPersonalPointInfo();

    LinearLayout getLinearPersonalModulePointInfoRules();

    LinearLayout getLinearPersonalModulePointInfoWithdraw();

    LinearLayout getLinearPersonalModulePointInfoStore();

    TextView getTvPersonalModulePointInfoEstimateToday();

    LinearLayout getLinearPersonalGoodsStatus() ;

    LinearLayout getLinearToCollect();
    LinearLayout getLinearToFootprint() ;

    LinearLayout getLinearPersonalCenterActivityBase();

    MyGridView getGridPersonalCenterActivity();
}
