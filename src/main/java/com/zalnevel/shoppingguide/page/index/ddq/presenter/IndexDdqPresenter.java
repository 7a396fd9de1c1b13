/*
 * Rush-buy page contract: loadData fetches the rounds and builds one page per round; it is also
 * the reload entry point.
 */
package com.zalnevel.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购页：加载场次并建立场次标签与分页
 */
public interface IndexDdqPresenter {

    void loadData();
}
