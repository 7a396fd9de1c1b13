package com.zalnevel.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * 设置页（待实现）
 */
public class UserSettingNewActivity extends Activity {
}
