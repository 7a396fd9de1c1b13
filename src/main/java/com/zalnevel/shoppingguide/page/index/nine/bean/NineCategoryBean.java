/*
 * Holds one category: the text of its tab and the tag its goods page matches on.
 */
package com.zalnevel.shoppingguide.page.index.nine.bean;

/**
 * 9.9包邮分类：选项卡标题与商品标签（按标签搜索商品）
 */
public class NineCategoryBean {
    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
