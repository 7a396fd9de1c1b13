/*
 * Daily sign-in screen. loadDataIfNeeded fires three independent requests: today's signed state
 * through SignModel.loadSigned, the user record for the points figure, and four goods for the
 * recommended list. Each fills its own views when it answers, in any order. Tapping the button
 * runs SignModel.signIn, whose result updates the points and locks the button. Shown is the shared
 * callback base, so every request failure logs and shows the network toast.
 */
package com.zalnevel.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.UserBean;
import com.zalnevel.shoppingguide.page.point.adapter.RecRecommendGoodsListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;
import com.zalnevel.shoppingguide.ui.activity.base.BaseActivity;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 每日签到（积分）页：今日签到状态与用户积分，一天可签到一次（SignModel.signIn），下方为推荐商品（销量靠前）
 * 由首页签到头部打开，打开前已登录
 */
public class SignInActivity extends BaseActivity {

    private TextView tvState;
    private TextView tvPoints;
    /**
     * Enabled only while today is unsigned. showSigned and signIn are the only places that change
     * this.
     */
    private Button btnSignIn;
    private RecyclerView recyclerRecommend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText(R.string.sign_in_title);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        tvState = (TextView) findViewById(R.id.tv_sign_in_state);
        tvPoints = (TextView) findViewById(R.id.tv_sign_in_points);
        btnSignIn = (Button) findViewById(R.id.btn_sign_in);
        btnSignIn.setOnClickListener(this);
        recyclerRecommend = (RecyclerView) findViewById(R.id.recycler_sign_in_recommend);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadDataIfNeeded() {
        SignModel.loadSigned(this, new Shown<Boolean>() {
            @Override
            public void onSuccess(Boolean signed) {
                showSigned(signed);
            }
        });
        // Points are read from the user record separately from the signed state, so the two views
        // may fill at different times.
        ApiClient.get(this, "users/" + LoginUtil.getUserId(this), UserBean.class, new Shown<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                showPoints(user.getPoints());
            }
        });
        // 销量最高的商品（id为-100的是首页活动位，不是商品）
        ApiClient.get(this, "goods?id_ne=-100&_sort=xiaoliang&_order=desc&_limit=4", new TypeToken<List<RecommendGoodsBean>>() {
        }.getType(), new Shown<List<RecommendGoodsBean>>() {
            @Override
            public void onSuccess(List<RecommendGoodsBean> goods) {
                // Declared final because the click listener reads rows back through this adapter.
                final RecRecommendGoodsListAdapter adapter = new RecRecommendGoodsListAdapter(SignInActivity.this, goods);
                adapter.setOnItemClickListener(new RecRecommendGoodsListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 没有商品详情页：按标题打开商品列表
                        String title = adapter.getRecord(position).getDtitle();
                        JumpHandler.openGoodsList(SignInActivity.this, title, title);
                    }
                });
                recyclerRecommend.setAdapter(adapter);
            }
        });
    }

    private void showSigned(boolean signed) {
        tvState.setText(signed ? R.string.sign_in_state_signed : R.string.personal_not_sign_remind);
        // When unsigned, the label is the sign_in_button string filled with SIGN_POINTS, which is
        // 5.
        btnSignIn.setText(signed ? getString(R.string.personal_signed) : getString(R.string.sign_in_button, SignModel.SIGN_POINTS));
        // Disabled once signed, so the button cannot start a second sign-in on the same day.
        btnSignIn.setEnabled(!signed);
    }

    private void showPoints(int points) {
        tvPoints.setText(getString(R.string.sign_in_points, points));
    }

    private void signIn() {
        // Disabled before the request so repeated taps cannot start parallel sign-in chains. Only
        // a failure turns it back on.
        btnSignIn.setEnabled(false);
        SignModel.signIn(this, new Shown<Integer>() {
            @Override
            public void onSuccess(Integer points) {
                // null：今天已签到过，不再加分
                if (points != null) {
                    // points is the total after signing, as returned by SignModel, so the view
                    // updates without reloading the user.
                    showPoints(points);
                    Toast.makeText(SignInActivity.this, getString(R.string.sign_in_done, SignModel.SIGN_POINTS), Toast.LENGTH_SHORT).show();
                }
                // Runs in both cases, because a null result still means today is signed.
                showSigned(true);
            }

            @Override
            public void onFailure(Exception e) {
                // Shown.onFailure logs and shows the toast first. Then the button is re-enabled so
                // the user can try again.
                super.onFailure(e);
                btnSignIn.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in:
                signIn();
                break;
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    /**
     * 请求失败：记日志并提示网络异常
     */
    private abstract class Shown<T> implements ApiClient.Callback<T> {
        @Override
        public void onFailure(Exception e) {
            LogUtil.log("SignInActivity-failed->" + e);
            Toast.makeText(SignInActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }
}
