/*
 * Holds one points-store goods item with read-only getters for the Tmall flag, picture, title,
 * prices, points deduction and status code.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 积分商城商品
 */
public class PointStoreGoodsBean {
    private int isTmall; // 1为天猫
    private String pic;
    private String title;
    /**
     * Both prices and the points deduction are strings; no arithmetic is done on them here.
     */
    private String price;
    private String welfarePrice;
    private String deductIntegral;
    private int status; // 0为失效

    public int getIsTmall() {
        return isTmall;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getWelfarePrice() {
        return welfarePrice;
    }

    public String getDeductIntegral() {
        return deductIntegral;
    }

    public int getStatus() {
        return status;
    }
}
