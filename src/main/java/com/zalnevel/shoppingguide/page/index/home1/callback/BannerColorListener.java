/*
 * The pick fragment implements this and paints two header views.
 */
package com.zalnevel.shoppingguide.page.index.home1.callback;

/**
 * 顶部轮播切换时把当前颜色告诉首页，用来给头部着色
 */
public interface BannerColorListener {

    void onColorChanged(int color);
}
