/*
 * Serializable rush-buy round. The numeric id is what a round page queries its goods by, the
 * display text becomes the round's page title, and the status text is carried alongside.
 */
package com.zalnevel.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次
 */
public class RushBuyRoundBean implements Serializable {
    private int round_id;
    private String round_show; // 场次显示文字，如"10:00"
    private String round_status; // 场次状态文字，如"已开抢"、"抢购中"、"即将开始"

    public int getRound_id() {
        return round_id;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getRound_status() {
        return round_status;
    }
}
