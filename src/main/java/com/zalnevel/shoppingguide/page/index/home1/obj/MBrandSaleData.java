/*
 * Data for module type 7: a list of brands, each an icon URL with the jump a tap opens, filled
 * only by Gson.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 模块-品牌特卖
 */
public class MBrandSaleData {
    private List<BrandItem> brandList;

    public List<BrandItem> getBrandList() {
        return brandList;
    }

    public static class BrandItem {
        private String itemIconUrl;
        private JumpBean jumpBean;

        public String getItemIconUrl() {
            return itemIconUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
