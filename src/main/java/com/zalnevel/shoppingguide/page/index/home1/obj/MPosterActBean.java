/*
 * Data for module type 6: one poster image and its jump, wrapped in an inner object that matches
 * the nested actPoster key.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * 模块-活动海报
 */
public class MPosterActBean {
    private ActPoster actPoster;

    public ActPoster getActPoster() {
        return actPoster;
    }

    public static class ActPoster {
        private String cabImgUrl;
        private JumpBean jumpBean;

        public String getCabImgUrl() {
            return cabImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
