/*
 * Shows the personal center screen: a scrollable page whose title bar alpha follows the scroll
 * position, plus a row that opens the settings screen. The fragment creates a
 * PersonalCenterPresenterImpl with itself as the PersonalCenterView. It binds its widget fields
 * with ButterKnife once the base class has built the view, and hands those widgets to the
 * presenter through the interface getters. initViews wires the settings click, asks the presenter
 * to set up its data and starts the scroll listener. refreshOnResume then reloads user, sign and
 * point information while the page is visible, and onDestroyView unbinds the widgets so the
 * getters return null after it.
 */
package com.zalnevel.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.zalnevel.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.zalnevel.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalnevel.shoppingguide.ui.widget.MyGridView;
import com.zalnevel.shoppingguide.ui.widget.NotifyingScrollView;
import com.zalnevel.shoppingguide.util.TitleAlphaUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {

    /**
     * Set only by createPresenter. initViews dereferences it without a check, while
     * refreshOnResume checks it for null first.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; event is never read.
     * For example, KeyEvent.KEYCODE_BACK gives false and KeyEvent.KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                TitleAlphaUtil.updateTitleAlpha(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * These fields are package-private rather than private because the ViewBinder in the same
     * package assigns and clears them directly. They are null outside the span between
     * ButterKnife.bind and ButterKnife.unbind.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    private void openSettings() {
        // Needs the fragment to be attached, since both the Intent and startActivity go through
        // getActivity().
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Android recreates fragments through this no-argument constructor, so startup data must
     * travel in the arguments Bundle set by newInstance rather than in constructor parameters.
     */
    public IndexPersonalCenterFragment() {
    }

    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key "tag"; nothing in this class reads it back.
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Getters like this one let the presenter reach widgets without depending on the fragment
     * class itself. Each returns whatever the binder last assigned, which is null before bind and
     * after unbind.
     */
    @Override
    public LinearLayout getLinearPersonalCenterToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getGridPersonalCenterTools() {
        return grid_personal_center_tools;
    }

    @Override
    public Activity getHostActivity() {
        // hostActivity is a field inherited from BaseChildFragment, not the result of
        // getActivity().
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view hierarchy, and binding happens only after it returns, so
        // the widget fields are non-null only from the next line on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onReceiveIntent(Intent intent) {
    }

    @Override
    protected void markLoaded() {
        try {
            // dataLoaded flips to true once, and only after viewCreated is set. initViews sets
            // viewCreated just before calling this, so the first initViews marks the data as
            // loaded.
            if (!dataLoaded && viewCreated) {
                dataLoaded = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void refreshOnResume() {
        super.refreshOnResume();
        // Refreshing is skipped while the fragment is not visible. The null check covers a resume
        // before createPresenter has run. The three refresh calls reach the presenter in the order
        // user, sign, point.
        if (visible) {
            if (this.presenter != null) {
                presenter.refreshUserInfo();
                presenter.refreshSignInfo();
                presenter.refreshPointInfo();
            }
            // Page tracking happens on each visible resume, whether or not a presenter exists.
            PageTrackUtil.trackPage(getContext(), "");
        }

    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
        if (visible) {
        }
    }

    @Override
    public TextView getTvPersonalModulePointInfoNum() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getLinearToMyOrder() {
        return linear_to_my_order;
    }

    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    protected void initViews() {
        // Clicks go to onClick in this class. This is the only listener registration in the
        // fragment and the only id that onClick handles.
        linear_personal_to_setting.setOnClickListener(this);
        // Requires createPresenter to have run already; if presenter is still null, this line
        // throws a NullPointerException.
        this.presenter.initPersonalData();
        initScrollListener();

        // viewCreated must be set before markLoaded is called, because markLoaded does nothing
        // while it is false.
        viewCreated = true;
        markLoaded();
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false, so container supplies only layout parameters. The inflated view
        // is stored in contentView instead of being added to container.
        this.contentView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its PersonalCenterView, which is how it reaches
        // the widgets and the host activity.
        this.presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getTvSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound widget field through the ViewBinder's unbind. Afterwards the widget
        // getters return null until the view is bound again.
        ButterKnife.unbind(this);

    }

    @Override
    public LinearLayout getLinearPersonalSignIn() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getLinearNotSignRemind() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getTvNotSignRemind() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getLinearPersonalPointInfo() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoRules() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public void onClick(View v) {
        // Only linear_personal_to_setting is registered with this listener, so every other id
        // falls to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoStore() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateToday() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

    }

    @Override
    public LinearLayout getLinearPersonalGoodsStatus() {
        return linear_personal_goods_status;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (visible) {
        }
    }

    @Override
    public LinearLayout getLinearToCollect() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getLinearToFootprint() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getLinearPersonalCenterActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getGridPersonalCenterActivity() {
        return grid_personal_center_activity;
    }

}
