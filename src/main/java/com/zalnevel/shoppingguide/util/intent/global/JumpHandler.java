package com.zalnevel.shoppingguide.util.intent.global;

import android.app.Activity;

import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * 统一跳转入口：按JumpBean打开对应页面（目前只记录跳转）
 */
public final class JumpHandler {

    private JumpHandler() {
    }

    public static void jump(JumpBean jumpBean, String from, Activity activity) {
        if (jumpBean == null) {
            LogUtil.log("JumpHandler-jump-from->" + from + "-no jump");
            return;
        }
        LogUtil.log("JumpHandler-jump-from->" + from + "-type->" + jumpBean.getJump_type()
                + "-value->" + jumpBean.getJump_value() + "-title->" + jumpBean.getJump_title());
    }
}
