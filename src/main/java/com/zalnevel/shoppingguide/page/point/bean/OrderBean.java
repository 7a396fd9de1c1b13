/*
 * Holds one rebate order with read-only getters for the order numbers, status code, item picture
 * and name, times, amount and predicted points. Fields have no setters, so values come only from
 * field-level population, such as JSON mapping.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 订单（积分返利订单）
 */
public class OrderBean {
    private String orderNo;
    private String tOrderNo;
    private int status; // 2已付款 3已结算 4已失效
    private String pic;
    private String itemName;
    private String createTime;
    private String settleTime;
    /**
     * Amount and predicted points are kept as strings; nothing here parses them.
     */
    private String amount;
    private String predictIntegral;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTOrderNo() {
        return tOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getPredictIntegral() {
        return predictIntegral;
    }
}
