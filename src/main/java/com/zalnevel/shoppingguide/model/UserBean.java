/*
 * Plain user record holding id, name, avatar, point balance and two point estimates. It exposes
 * getters and no setters, so code outside can only read it.
 */
package com.zalnevel.shoppingguide.model;

/**
 * 用户
 */
public class UserBean {
    private int id;
    private String name;
    private String avatar;
    /**
     * Current point balance, kept apart from the two estimate fields below.
     */
    private int points;
    // 本月、今日预估积分
    private int estimateThisMonth;
    private int estimateToday;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPoints() {
        return points;
    }

    public int getEstimateThisMonth() {
        return estimateThisMonth;
    }

    public int getEstimateToday() {
        return estimateToday;
    }
}
