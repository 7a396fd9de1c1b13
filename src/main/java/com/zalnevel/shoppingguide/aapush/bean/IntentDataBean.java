/*
 * Serializable holder for a push message's jump target: an int type that picks the kind of jump,
 * plus a url string.
 */
package com.zalnevel.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送消息携带的跳转数据（type 6为自定义链接，13为首页）
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
