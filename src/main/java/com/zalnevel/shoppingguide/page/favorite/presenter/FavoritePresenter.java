/*
 * Favorites presenter contract: initData wires the page once, then trackEvent logs an event and
 * loads the list each time it is called.
 */
package com.zalnevel.shoppingguide.page.favorite.presenter;

/**
 * 收藏页：收藏列表、管理与统计
 */
public interface FavoritePresenter {

    void trackEvent(int loadStatus);

    void initData();
}
