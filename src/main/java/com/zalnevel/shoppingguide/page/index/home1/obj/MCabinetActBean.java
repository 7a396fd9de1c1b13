/*
 * Data for module type 5: one top item and a list of further items, each an image URL with the
 * jump a tap opens. Values arrive only through Gson, since there are no setters.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 模块-活动橱窗：顶部大图与两列小图
 */
public class MCabinetActBean {
    private CabinetAct cabinetActTop;
    private List<CabinetAct> cabinetActList;

    public CabinetAct getCabinetActTop() {
        return cabinetActTop;
    }

    public List<CabinetAct> getCabinetActList() {
        return cabinetActList;
    }

    public static class CabinetAct {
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
