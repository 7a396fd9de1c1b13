package com.zalnevel.shoppingguide.page.favorite.presenter;

import com.zalnevel.shoppingguide.page.favorite.FavoriteCollectView;

/**
 * 收藏页的presenter（待实现）
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    public FavoritePresenterImpl(FavoriteCollectView view) {
    }

    @Override
    public void trackEvent(int loadStatus) {
    }

    @Override
    public void initData() {
    }
}
