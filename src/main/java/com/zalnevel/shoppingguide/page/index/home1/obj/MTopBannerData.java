/*
 * Data for module type 1, the top banner: a size, the slides, a list of color strings and an
 * optional activity color. Each slide has its own color string, an image URL and a jump. The
 * adapter pairs this module with the color callback, which paints the home header.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 模块-顶部轮播图
 */
public class MTopBannerData {
    private int width;
    private int height;
    private List<BannerItem> bannerItemList;
    /**
     * Colors appear both here as a list and on each slide; these files do not show which the
     * holder reads.
     */
    private List<String> bannerColorList;
    private boolean haveAct;
    /**
     * An int, while the other colors are strings such as "#ff5a5f".
     */
    private int actColor;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public List<String> getBannerColorList() {
        return bannerColorList;
    }

    public boolean getHaveAct() {
        return haveAct;
    }

    public int getActColor() {
        return actColor;
    }

    public static class BannerItem {
        private String bannerColor; // 如"#ff5a5f"
        private String bannerImgUrl;
        private JumpBean jumpBean;

        public String getBannerColor() {
            return bannerColor;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
