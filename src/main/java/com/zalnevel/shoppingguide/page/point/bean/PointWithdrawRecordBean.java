/*
 * Holds one points-withdrawal record; PointWithdrawRecordReListVH shows the status and time as
 * they are and formats the amount through a string resource.
 */
package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 积分提现记录
 */
public class PointWithdrawRecordBean {
    private String amount; // 元
    private String status; // 如"已到账"、"审核中"
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
