/*
 * Keeps the signed-in user in a private preferences file: saveUser writes the id and name
 * together, isLogin and the getters read them back, and logout wipes the file.
 */
package com.zalnevel.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态：已登录用户保存在SharedPreferences（文件login，键user_id/user_name）
 */
public final class LoginUtil {
    private static final String PREFS_NAME = "login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";

    private LoginUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // Login status rests on the id alone; a saved name without an id still counts as logged
        // out.
        return getUserId(context) != null;
    }

    public static void saveUser(Context context, String userId, String userName) {
        prefs(context).edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, userName)
                .apply();
    }

    /**
     * 已登录用户的id，未登录时为null
     */
    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, null);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(KEY_USER_NAME, null);
    }

    public static void logout(Context context) {
        // clear() removes every key in the file, not just the two keys this class writes.
        prefs(context).edit().clear().apply();
    }
}
