package com.zalnevel.shoppingguide.page.point;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 每日签到：签到记录在数据服务的 signs（userId、date），一天一条
 */
public final class SignModel {

    private SignModel() {
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * 已登录用户今天是否已签到；未登录时为未签到
     */
    public static void loadSigned(Context context, final ApiClient.Callback<Boolean> callback) {
        if (!LoginUtil.isLogin(context)) {
            callback.onSuccess(false);
            return;
        }
        ApiClient.get(context, "signs?userId=" + LoginUtil.getUserId(context) + "&date=" + today(),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType(), new ApiClient.Callback<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> signs) {
                        callback.onSuccess(!signs.isEmpty());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure(e);
                    }
                });
    }
}
