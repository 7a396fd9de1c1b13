/*
 * Contract for one round's goods page: initList sets things up once, loadGoods fetches the goods,
 * and updatePosition refreshes the floating button.
 */
package com.zalnevel.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购单个场次的商品列表
 */
public interface IndexDdqListPresenter {

    void updatePosition(int position);

    void initList();

    void loadGoods(int loadStatus);
}
