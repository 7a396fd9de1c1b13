package com.zalnevel.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次
 */
public class RushBuyRoundBean implements Serializable {
    private int round_id;
    private String round_show; // 场次显示文字，如"10:00"

    public int getRound_id() {
        return round_id;
    }

    public String getRound_show() {
        return round_show;
    }
}
