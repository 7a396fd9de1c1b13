/*
 * Favorite entry as received from the data service: its own id, used for deletion, an invalid
 * flag, and the embedded goods object that the list row reads.
 */
package com.zalnevel.shoppingguide.page.favorite.bean;

import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;

/**
 * 收藏：用户收藏的商品；invalid 为已失效（下架、券过期）
 */
public class CollectBean {
    private int id;
    private boolean invalid;
    private MGoodsData goods;

    public int getId() {
        return id;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public MGoodsData getGoods() {
        return goods;
    }
}
