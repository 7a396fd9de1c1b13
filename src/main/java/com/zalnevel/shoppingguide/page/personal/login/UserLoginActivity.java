package com.zalnevel.shoppingguide.page.personal.login;

import android.app.Activity;

/**
 * 登录页（待实现）
 */
public class UserLoginActivity extends Activity {
}
