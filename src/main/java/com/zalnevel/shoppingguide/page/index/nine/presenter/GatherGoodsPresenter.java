/*
 * init wires the collection list once, and loadData then fetches its first page.
 */
package com.zalnevel.shoppingguide.page.index.nine.presenter;

/**
 * 9.9商品集合列表
 */
public interface GatherGoodsPresenter {

    void init();

    void loadData(int loadStatus);
}
