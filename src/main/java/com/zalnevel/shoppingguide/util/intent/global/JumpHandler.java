/*
 * Routes a server-sent jump to a page. jump logs the request and then dispatches on its type to
 * openUrl or openGoodsList, and callers can also use those two directly. A null jump or an unknown
 * type is logged and opens nothing.
 */
package com.zalnevel.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalnevel.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * 统一跳转入口：按JumpBean打开对应页面
 * 类型1：链接，系统浏览器打开；类型2：商品集合，打开集合商品列表页（值为集合标签或搜索词）
 */
public final class JumpHandler {

    public static final int JUMP_TYPE_URL = 1;
    public static final int JUMP_TYPE_GOODS = 2;

    private JumpHandler() {
    }

    public static void jump(JumpBean jumpBean, String from, Activity activity) {
        if (jumpBean == null) {
            LogUtil.log("JumpHandler-jump-from->" + from + "-no jump");
            return;
        }
        // Every non-null jump is logged with its source, type, value and title before any page is
        // opened.
        LogUtil.log("JumpHandler-jump-from->" + from + "-type->" + jumpBean.getJump_type()
                + "-value->" + jumpBean.getJump_value() + "-title->" + jumpBean.getJump_title());
        switch (jumpBean.getJump_type()) {
            case JUMP_TYPE_URL:
                openUrl(activity, jumpBean.getJump_value());
                break;
            case JUMP_TYPE_GOODS:
                openGoodsList(activity, jumpBean.getJump_title(), jumpBean.getJump_value());
                break;
            // Any other type, including 0 when the field was never set, is ignored silently.
            default:
                break;
        }
    }

    public static void openUrl(Activity activity, String url) {
        // The URL goes to whichever app handles ACTION_VIEW for it; if no app does, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openGoodsList(Activity activity, String title, String tag) {
        Intent intent = new Intent(activity, NineGatherGoodsListActivity.class);
        // The list page receives the jump title and the collection tag or search word under these
        // two extra keys.
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_tag", tag);
        activity.startActivity(intent);
    }
}
