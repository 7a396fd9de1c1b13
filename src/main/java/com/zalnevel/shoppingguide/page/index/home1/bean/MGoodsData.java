/*
 * Goods card data filled only by Gson, since there are no setters; HomeModulesAdapter holds pages
 * of it after its modules, and the pick fragment receives it page by page.
 */
package com.zalnevel.shoppingguide.page.index.home1.bean;

/**
 * 商品卡片数据（id为-100时是活动位，只显示图片）
 */
public class MGoodsData {
    private int id;
    private String pic;
    private String dtitle;
    private int tmall; // 1为天猫
    private double yuanjia; // 原价
    private double quanJine; // 券额
    private int xiaoliang; // 销量

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getDtitle() {
        return dtitle;
    }

    public int getTmall() {
        return tmall;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public double getQuanJine() {
        return quanJine;
    }

    public int getXiaoliang() {
        return xiaoliang;
    }
}
