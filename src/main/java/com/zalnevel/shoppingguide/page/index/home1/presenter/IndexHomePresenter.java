package com.zalnevel.shoppingguide.page.index.home1.presenter;

import android.content.Intent;

import com.zalnevel.shoppingguide.page.index.home1.IndexHomeView;

/**
 * 首页的presenter：分类标签、分类弹层、攻略、浮动广告、签到与搜索（待实现）
 */
public class IndexHomePresenter {

    public IndexHomePresenter(IndexHomeView view) {
    }

    public void openUrl(String url) {
    }

    /**
     * 切换到第index个分类标签，返回该标签页
     */
    public TabPage selectTab(int index) {
        return null;
    }

    public void resume() {
    }

    public void refresh() {
    }

    public void loadStrategy() {
    }

    public void loadPick() {
    }

    public void loadFloat() {
    }

    public void loadCategories() {
    }

    public void search() {
    }

    /**
     * 首页的一个分类标签页
     */
    public interface TabPage {
        void handleIntent(Intent intent);
    }
}
