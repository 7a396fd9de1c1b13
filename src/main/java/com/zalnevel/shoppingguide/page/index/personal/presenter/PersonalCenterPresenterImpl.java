/*
 * Fills the personal center from the data service and routes its taps. initPersonalData makes this
 * presenter the click handler for every entry and loads the tools and activities grids.
 * refreshUserInfo and refreshPointInfo each show defaults when logged out and otherwise fetch the
 * user record separately, while refreshSignInfo asks SignModel whether today is signed. onClick
 * dispatches on view id and sends account pages through openForUser, which opens login instead
 * when logged out. Every request uses a Shown callback, so a failure is only logged and the screen
 * keeps what it showed.
 */
package com.zalnevel.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.UserBean;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.index.home1.adapter.GuidanceAdapter;
import com.zalnevel.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.zalnevel.shoppingguide.page.index.personal.PersonalCenterView;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.page.point.MyOrderActivity;
import com.zalnevel.shoppingguide.page.point.PointDetailActivity;
import com.zalnevel.shoppingguide.page.point.PointStoreActivity;
import com.zalnevel.shoppingguide.page.point.PointWithdrawRecordActivity;
import com.zalnevel.shoppingguide.page.point.SignInActivity;
import com.zalnevel.shoppingguide.page.point.SignModel;
import com.zalnevel.shoppingguide.ui.widget.MyGridView;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.net.ApiClient;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 个人中心的presenter：已登录用户的名字、头像、今日签到、积分与两项预估（数据服务users、signs），
 * 工具与活动宫格（personalTools、personalActivities），以及各入口：积分各页、订单、收藏Tab、积分规则、签到
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter, View.OnClickListener {

    // 积分规则页（数据服务上的静态页）
    private static final String RULES_PATH = "rules.html";

    /**
     * Every method reads the host activity from the view at call time rather than caching it.
     */
    private final PersonalCenterView view;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initPersonalData() {
        // All eight entries share this presenter as their listener and onClick tells them apart by
        // view id, so a new entry needs a line here and a case there.
        view.getTvPersonalLoginRegister().setOnClickListener(this);
        view.getRelativeSignBase().setOnClickListener(this);
        view.getLinearPersonalPointInfo().setOnClickListener(this);
        view.getLinearPersonalModulePointInfoRules().setOnClickListener(this);
        view.getLinearPersonalModulePointInfoWithdraw().setOnClickListener(this);
        view.getLinearPersonalModulePointInfoStore().setOnClickListener(this);
        view.getLinearToMyOrder().setOnClickListener(this);
        view.getLinearToCollect().setOnClickListener(this);
        // The two grids load on their own, so either can fail or come back empty without affecting
        // the other.
        loadGrid("personalTools", view.getLinearPersonalCenterToolsBase(), view.getGridPersonalCenterTools());
        loadGrid("personalActivities", view.getLinearPersonalCenterActivityBase(), view.getGridPersonalCenterActivity());
    }

    @Override
    public void refreshUserInfo() {
        final Activity activity = view.getHostActivity();
        // When logged out, the name goes back to the login/register prompt and the avatar to the
        // placeholder, so nothing from an earlier login stays visible.
        if (!LoginUtil.isLogin(activity)) {
            view.getTvPersonalLoginRegister().setText(R.string.personal_login_register);
            ImageLoader.load(activity, R.drawable.icon_placeholder, view.getImgPersonalUserLogo());
            return;
        }
        // The user record is fetched here, and refreshPointInfo makes its own request for the same
        // record.
        loadUser(new Shown<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                view.getTvPersonalLoginRegister().setText(user.getName());
                ImageLoader.load(activity, user.getAvatar(), view.getImgPersonalUserLogo());
            }
        });
    }

    @Override
    public void refreshSignInfo() {
        final Activity activity = view.getHostActivity();
        // Unlike the other refreshes, this one runs without a login check.
        SignModel.loadSigned(activity, new Shown<Boolean>() {
            @Override
            public void onSuccess(Boolean signed) {
                // When signed, the signed text shows and the reminder row is hidden; when not
                // signed, the sign-in prompt shows along with the row whose text includes
                // SIGN_POINTS.
                view.getTvSignRemind().setText(signed ? R.string.personal_signed : R.string.personal_sign_in);
                view.getTvNotSignRemind().setText(activity.getString(R.string.personal_sign_points_remind, SignModel.SIGN_POINTS));
                view.getLinearNotSignRemind().setVisibility(signed ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void refreshPointInfo() {
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            // When logged out, points and both estimates show 0 instead of keeping old numbers.
            showPoints(0, 0, 0);
            return;
        }
        loadUser(new Shown<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                showPoints(user.getPoints(), user.getEstimateThisMonth(), user.getEstimateToday());
            }
        });
    }

    private void showPoints(int points, int estimateThisMonth, int estimateToday) {
        view.getTvPersonalModulePointInfoNum().setText(String.valueOf(points));
        view.getTvPersonalModulePointInfoEstimateThisMonth().setText(String.valueOf(estimateThisMonth));
        view.getTvPersonalModulePointInfoEstimateToday().setText(String.valueOf(estimateToday));
    }

    private void loadUser(Shown<UserBean> callback) {
        Activity activity = view.getHostActivity();
        // The path is users/ plus the logged-in id, so id 42 requests users/42; both callers check
        // login before calling this.
        ApiClient.get(activity, "users/" + LoginUtil.getUserId(activity), UserBean.class, callback);
    }

    /**
     * 宫格：数据服务上的条目，没有条目时隐藏整块；点击按条目的跳转打开
     */
    private void loadGrid(String path, final LinearLayout base, final MyGridView grid) {
        final Activity activity = view.getHostActivity();
        // The list type is given as a type token because erasure rules out a class literal for
        // List of GuidanceItem.
        ApiClient.get(activity, path, new TypeToken<List<MGuidanceData.GuidanceItem>>() {
        }.getType(), new Shown<List<MGuidanceData.GuidanceItem>>() {
            @Override
            public void onSuccess(List<MGuidanceData.GuidanceItem> items) {
                // An empty list hides the whole base layout, but the adapter is still set on the
                // grid.
                base.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                final GuidanceAdapter adapter = new GuidanceAdapter(activity, items);
                adapter.setOnItemClickListener(new GuidanceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The tapped item is looked up in the adapter by position at tap time, and
                        // its jump carries the source tag "personal".
                        JumpHandler.jump(adapter.getItem(position).getJumpBean(), "personal", activity);
                    }
                });
                grid.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Activity activity = view.getHostActivity();
        switch (v.getId()) {
            case R.id.tv_personal_login_register:
                // Tapping the name while logged in does nothing; only the logged-out prompt opens
                // login.
                if (!LoginUtil.isLogin(activity)) {
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
                break;
            case R.id.relative_sign_base:
                openForUser(SignInActivity.class);
                break;
            case R.id.linear_personal_point_info:
                openForUser(PointDetailActivity.class);
                break;
            case R.id.linear_personal_module_point_info_withdraw:
                openForUser(PointWithdrawRecordActivity.class);
                break;
            case R.id.linear_personal_module_point_info_store:
                openForUser(PointStoreActivity.class);
                break;
            case R.id.linear_to_my_order:
                openForUser(MyOrderActivity.class);
                break;
            case R.id.linear_to_collect:
                ((IndexActivity) activity).selectTab(IndexActivity.TAB_COLLECT);
                break;
            case R.id.linear_personal_module_point_info_rules:
                // Opens the address ApiClient.url gives for rules.html, with no login check.
                JumpHandler.openUrl(activity, ApiClient.url(activity, RULES_PATH));
                break;
            default:
                break;
        }
    }

    /**
     * 用户的页面：未登录时先去登录
     */
    private void openForUser(Class<? extends Activity> page) {
        Activity activity = view.getHostActivity();
        // Logged in, the requested page opens; otherwise login opens instead, so tapping orders
        // while logged out starts UserLoginActivity, not MyOrderActivity.
        activity.startActivity(new Intent(activity, LoginUtil.isLogin(activity) ? page : UserLoginActivity.class));
    }

    /**
     * 失败只记日志，界面保持原样
     */
    private abstract static class Shown<T> implements ApiClient.Callback<T> {
        /**
         * Subclasses supply only onSuccess, so each request here writes only its success handling
         * and shares this failure path.
         */
        @Override
        public void onFailure(Exception e) {
            LogUtil.log("PersonalCenterPresenterImpl-load-failed->" + e);
        }
    }
}
