/*
 * Data for module type 2: the grid items, which GuidanceAdapter shows as icon and title cells, and
 * the column count.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 模块-引导区（金刚区）图标宫格
 */
public class MGuidanceData {
    private List<GuidanceItem> guidanceItemList;
    private int rowQuantity; // 列数，0按4列

    public List<GuidanceItem> getGuidanceItemList() {
        return guidanceItemList;
    }

    public int getRowQuantity() {
        return rowQuantity;
    }

    public static class GuidanceItem {
        /**
         * The snake_case name matches the JSON key, because Gson maps field names as written.
         */
        private String icon_url;
        private String title;
        private JumpBean jumpBean;

        public String getIcon_url() {
            return icon_url;
        }

        public String getTitle() {
            return title;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
