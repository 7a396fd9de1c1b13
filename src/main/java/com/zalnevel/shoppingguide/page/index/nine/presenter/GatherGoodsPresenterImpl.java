package com.zalnevel.shoppingguide.page.index.nine.presenter;

import com.zalnevel.shoppingguide.page.index.nine.GatherGoodsView;

/**
 * 9.9商品集合列表的presenter（待实现）
 */
public class GatherGoodsPresenterImpl implements GatherGoodsPresenter {

    public GatherGoodsPresenterImpl(GatherGoodsView view) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadStatus) {
    }
}
