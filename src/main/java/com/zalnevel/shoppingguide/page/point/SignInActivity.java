package com.zalnevel.shoppingguide.page.point;

import android.app.Activity;

/**
 * 每日签到（积分）页（待实现）
 */
public class SignInActivity extends Activity {
}
