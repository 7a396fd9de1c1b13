/*
 * Holds the user's points as a string for the top row of the points-store list.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 积分商城顶部：用户积分
 */
public class PointStoreTopBean {
    private String pointNo;

    public PointStoreTopBean(String pointNo) {
        this.pointNo = pointNo;
    }

    public String getPointNo() {
        return pointNo;
    }
}
