/*
 * Daily sign-in logic over the data service, kept in static methods. loadSigned reports whether a
 * signs record exists for the logged-in user and today's date. signIn chains five asynchronous
 * calls, each started from the previous step's onSuccess: check signed, read the user, post the
 * sign record, patch the user's points, and post a point detail. After the last call it hands back
 * the new total. A failure at any step goes straight to the caller's callback through Step, which
 * ends the chain.
 */
package com.zalnevel.shoppingguide.page.point;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.UserBean;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 每日签到：签到记录在数据服务的 signs（userId、date），一天一条
 */
public final class SignModel {

    // 每次签到所得积分
    public static final int SIGN_POINTS = 5;

    private SignModel() {
    }

    public static String today() {
        // Uses the device's default time zone and formats with Locale.US so the digits stay ASCII.
        // The same string is written on sign-in and queried by loadSigned, so both must use this
        // format.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * 已登录用户今天是否已签到；未登录时为未签到
     */
    public static void loadSigned(Context context, final ApiClient.Callback<Boolean> callback) {
        // When nobody is logged in, this answers synchronously before returning and sends no
        // request.
        if (!LoginUtil.isLogin(context)) {
            callback.onSuccess(false);
            return;
        }
        ApiClient.get(context, "signs?userId=" + LoginUtil.getUserId(context) + "&date=" + today(),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType(), new ApiClient.Callback<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> signs) {
                        // Any record for that user and date counts as signed, whatever its
                        // contents.
                        callback.onSuccess(!signs.isEmpty());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure(e);
                    }
                });
    }

    /**
     * 已登录用户签到：今天已签到则不再记，回调null；否则记一条签到、用户积分加SIGN_POINTS、
     * 记一条积分明细（类型2签到），回调签到后的积分
     */
    public static void signIn(final Context context, final ApiClient.Callback<Integer> callback) {
        // Read once at the start, and the whole chain uses this id.
        final String userId = LoginUtil.getUserId(context);
        loadSigned(context, new Step<Boolean>(callback) {
            @Override
            public void onSuccess(Boolean signed) {
                if (signed) {
                    // null separates "already signed" from a successful sign-in, which passes the
                    // new total instead.
                    callback.onSuccess(null);
                    return;
                }
                ApiClient.get(context, "users/" + userId, UserBean.class, new Step<UserBean>(callback) {
                    @Override
                    public void onSuccess(UserBean user) {
                        final int id = user.getId();
                        // The new total is computed from the fetched record. For example, 20
                        // stored points give 25, which is patched into the user and returned at
                        // the end.
                        final int points = user.getPoints() + SIGN_POINTS;
                        Map<String, Object> sign = new HashMap<>();
                        // The numeric id from the record is stored here, while the string userId
                        // is used for URL paths.
                        sign.put("userId", id);
                        sign.put("date", today());
                        ApiClient.post(context, "signs", sign, Object.class, new Step<Object>(callback) {
                            @Override
                            public void onSuccess(Object data) {
                                Map<String, Object> change = new HashMap<>();
                                change.put("points", points);
                                ApiClient.patch(context, "users/" + userId, change, Object.class, new Step<Object>(callback) {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The point detail is written last, so the caller's
                                        // onSuccess runs only after all three writes succeed.
                                        addSignDetail(context, id, points, callback);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    private static void addSignDetail(Context context, int userId, final int points, final ApiClient.Callback<Integer> callback) {
        Map<String, Object> detail = new HashMap<>();
        detail.put("userId", userId);
        // 2 marks a sign-in entry. userIntegral is the points earned this time, not the new total.
        detail.put("integralType", 2);
        detail.put("userIntegral", SIGN_POINTS);
        detail.put("note", "每日签到");
        // Uses minute precision in local time, separate from the day-only format of today().
        detail.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        ApiClient.post(context, "pointDetails", detail, Object.class, new Step<Object>(callback) {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(points);
            }
        });
    }

    /**
     * 签到中的一步：失败交给签到的回调
     */
    private abstract static class Step<T> implements ApiClient.Callback<T> {
        /**
         * The wildcard type lets one Step carry the outer Callback<Integer> while itself handling
         * Boolean, UserBean or Object results. Only onFailure is called on it, and its argument
         * does not depend on the type.
         */
        private final ApiClient.Callback<?> callback;

        Step(ApiClient.Callback<?> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Exception e) {
            callback.onFailure(e);
        }
    }
}
