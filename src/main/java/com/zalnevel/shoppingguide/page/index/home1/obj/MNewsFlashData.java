/*
 * Data for module type 3: titles shown in turn and the interval between them; the adapter binds it
 * starting from the first item.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import java.util.List;

/**
 * 模块-新闻快报
 */
public class MNewsFlashData {
    private int flipperTime; // 秒
    private List<NewsFlashItem> newsFlashItemList;

    public int getFlipperTime() {
        return flipperTime;
    }

    public List<NewsFlashItem> getNewsFlashItemList() {
        return newsFlashItemList;
    }

    public static class NewsFlashItem {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
