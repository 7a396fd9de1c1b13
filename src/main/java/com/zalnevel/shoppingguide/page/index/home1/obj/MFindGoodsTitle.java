/*
 * Data for module type 9; only a color string is read.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

/**
 * 模块-推荐商品标题
 */
public class MFindGoodsTitle {
    private String bottomColor; // 如"#f5f5f5"

    public String getBottomColor() {
        return bottomColor;
    }
}
