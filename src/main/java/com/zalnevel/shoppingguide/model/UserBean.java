package com.zalnevel.shoppingguide.model;

/**
 * 用户
 */
public class UserBean {
    private int id;
    private String name;
    private String avatar;
    private int points;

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
}
