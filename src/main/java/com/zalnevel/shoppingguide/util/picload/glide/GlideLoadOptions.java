/*
 * Holds only the corner-position enum that ImageLoader's corner transformation reads.
 */
package com.zalnevel.shoppingguide.util.picload.glide;

/**
 * 图片加载选项
 */
public class GlideLoadOptions {

    /**
     * 圆角位置：四角、上边两角、右上角、右下角
     */
    public enum CornerMode {
        ALL, TOP, TOP_RIGHT, BOTTOM_RIGHT
    }
}
