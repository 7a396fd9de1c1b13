/*
 * isLoading is a plain public field, set by the pick fragment around its modules request.
 */
package com.zalnevel.shoppingguide.page.index.home1.listener;

/**
 * 首页列表回调：是否正在加载，以及加载更多
 */
public abstract class BannerColorListener {
    public boolean isLoading;

    public abstract void loadMore();
}
