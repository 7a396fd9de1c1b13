/*
 * Settings screen built on BaseActivity. getLayoutId supplies the layout, and initData sets the
 * title and registers this activity for the back and logout clicks, which onClick then handles.
 */
package com.zalnevel.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.ui.activity.base.BaseActivity;
import com.zalnevel.shoppingguide.util.common.LoginUtil;

/**
 * 设置页：标题、返回与退出登录（清除已登录用户后关闭）
 */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText(R.string.personal_setting);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting_logout:
                // The stored user is cleared before the screen closes. Both buttons end in
                // finish().
                LoginUtil.logout(this);
                finish();
                break;
            case R.id.linear_left_back:
                finish();
                break;
        }
    }
}
