package com.zalnevel.shoppingguide.page.index.nine.presenter;

import com.zalnevel.shoppingguide.page.index.nine.IndexNineView;

/**
 * 9.9包邮页的presenter（待实现）
 */
public class IndexNinePresenter {

    public IndexNinePresenter(IndexNineView view) {
    }

    public void jumpPage(String url) {
    }

    public void loadData(int loadStatus) {
    }

    public void refresh() {
    }
}
