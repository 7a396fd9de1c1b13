package com.zalnevel.shoppingguide.page.index.ddq.presenter;

import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqView;

/**
 * 抢购页的presenter（待实现）
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    public IndexDdqPresenterImpl(IndexDdqView view) {
    }

    @Override
    public void loadData() {
    }
}
