package com.zalnevel.shoppingguide.page.index.personal.presenter;

import com.zalnevel.shoppingguide.page.index.personal.PersonalCenterView;

/**
 * 个人中心的presenter（待实现）
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
    }

    @Override
    public void initPersonalData() {
    }

    @Override
    public void refreshUserInfo() {
    }

    @Override
    public void refreshSignInfo() {
    }

    @Override
    public void refreshPointInfo() {
    }
}
