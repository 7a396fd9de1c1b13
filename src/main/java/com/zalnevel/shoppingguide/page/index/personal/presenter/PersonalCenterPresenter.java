/*
 * initPersonalData wires taps and grids; each refresh method updates one section.
 */
package com.zalnevel.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心：用户、签到、积分与工具/活动宫格
 */
public interface PersonalCenterPresenter {

    void initPersonalData();

    void refreshUserInfo();

    void refreshSignInfo();

    void refreshPointInfo();
}
