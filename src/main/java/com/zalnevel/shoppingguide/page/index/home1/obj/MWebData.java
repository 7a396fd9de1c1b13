/*
 * Data for module type 8: an HTML fragment with a width and a height, filled only by Gson.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

/**
 * 模块-网页（html片段）
 */
public class MWebData {
    private int width;
    private int height;
    private String webHtml;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getWebHtml() {
        return webHtml;
    }
}
