/*
 * Read-only holder of one jump; the getters mirror the underscored field names.
 */
package com.zalnevel.shoppingguide.util.intent.global.bean;

/**
 * 服务端下发的跳转：类型、值（链接，或商品集合标签/搜索词）与目标页标题
 */
public class JumpBean {
    /**
     * Stays 0 when not set, a value that JumpHandler treats as no known type.
     */
    private int jump_type;
    private String jump_value;
    private String jump_title;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }
}
