package com.zalnevel.shoppingguide.page.index.ddq.presenter;

import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqListView;

/**
 * 抢购场次商品列表的presenter（待实现）
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadGoods(int loadStatus) {
    }
}
