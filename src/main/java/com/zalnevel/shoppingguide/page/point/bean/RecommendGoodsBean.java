package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 推荐商品
 */
public class RecommendGoodsBean {
}
