/*
 * Holds one recommended goods item; RecommendReListVH appends a size suffix to pic and subtracts
 * quanJine from yuanjia for the shown price.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 推荐商品（数据服务goods中销量靠前的商品）
 */
public class RecommendGoodsBean {
    private String pic; // 不带尺寸后缀的图片地址
    private String dtitle;
    private double yuanjia; // 原价
    private double quanJine; // 券金额

    public String getPic() {
        return pic;
    }

    public String getDtitle() {
        return dtitle;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public double getQuanJine() {
        return quanJine;
    }
}
