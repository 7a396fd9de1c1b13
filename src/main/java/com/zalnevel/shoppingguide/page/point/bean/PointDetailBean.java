/*
 * Holds one entry of the points history: a type code, a points value, a note and a creation time,
 * all read-only.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 积分明细的一条记录
 */
public class PointDetailBean {
    private int integralType; // 1购物 2签到 3商品 4提现 5返还
    /**
     * A long rather than an int holds the points value.
     */
    private long userIntegral;
    private String note;
    private String createTime;

    public int getIntegralType() {
        return integralType;
    }

    public long getUserIntegral() {
        return userIntegral;
    }

    public String getNote() {
        return note;
    }

    public String getCreateTime() {
        return createTime;
    }
}
