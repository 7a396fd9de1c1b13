/*
 * Holds one navigation entry with no setters; the presenter fills it through ApiClient with a Gson
 * type token, so field names must match the response keys.
 */
package com.zalnevel.shoppingguide.page.index.nine.bean;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * 9.9包邮顶部导航项：图标、标题与点击跳转
 */
public class NineNavigationBean {
    private String icon;
    private String title;
    private JumpBean jump;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public JumpBean getJump() {
        return jump;
    }
}
