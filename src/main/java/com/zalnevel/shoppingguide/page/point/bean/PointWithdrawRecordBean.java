package com.zalnevel.shoppingguide.page.point.bean;

/**
 * 积分提现记录
 */
public class PointWithdrawRecordBean {
}
