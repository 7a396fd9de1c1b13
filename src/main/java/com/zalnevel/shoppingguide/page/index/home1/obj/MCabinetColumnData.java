/*
 * Data for module type 4. CabinetDdq drives the left part: a paged goods banner, a jump, a
 * reminder text and a countdown end time. The two right-hand classes share one shape but are
 * separate classes, one for each JSON key. The adapter records this module's ConvenientBanner for
 * setPlaying and gives its holder the callback that reloads the pick page.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 模块-专栏橱窗：左侧抢购倒计时与商品轮播，右侧两个图片橱窗
 */
public class MCabinetColumnData {
    private CabinetDdq cabinetDdq;
    private CabinetRight1 cabinetRight1;
    private CabinetRight2 cabinetRight2;

    public CabinetDdq getCabinetDdq() {
        return cabinetDdq;
    }

    public CabinetRight1 getCabinetRight1() {
        return cabinetRight1;
    }

    public CabinetRight2 getCabinetRight2() {
        return cabinetRight2;
    }

    /**
     * Banner pages are a nested list: the outer list holds pages, and each inner list holds that
     * page's goods. Example: [[a,b,c],[d,e,f]] is two pages of three goods.
     */
    public static class CabinetDdq {
        private List<List<CabinetDdqGoods>> ddqGoodsBanner; // 每页一组商品
        private JumpBean jumpBean;
        private String countRemind;
        private long countEndTime; // 毫秒

        public List<List<CabinetDdqGoods>> getDdqGoodsBanner() {
            return ddqGoodsBanner;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public String getCountRemind() {
            return countRemind;
        }

        public long getCountEndTime() {
            return countEndTime;
        }

        public static class CabinetDdqGoods {
            private String goodsImgUrl;
            /**
             * An int filled as given; nothing in these files reads it.
             */
            private int top;
            /**
             * Prices here are strings, unlike the double prices in MGoodsData.
             */
            private String price;
            private String originalPrice;

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public int getTop() {
                return top;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }
    }

    /**
     * Filled from the cabinetRight1 key: an image and its jump.
     */
    public static class CabinetRight1 {
        private String cabImage;
        private JumpBean jumpBean;

        public String getCabImage() {
            return cabImage;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }

    /**
     * Same fields as CabinetRight1, filled from the cabinetRight2 key.
     */
    public static class CabinetRight2 {
        private String cabImage;
        private JumpBean jumpBean;

        public String getCabImage() {
            return cabImage;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
