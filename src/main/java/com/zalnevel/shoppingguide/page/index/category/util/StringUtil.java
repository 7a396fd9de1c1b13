/*
 * Static helper whose isEmpty returns true for null or a zero-length string; whitespace counts as
 * content.
 */
package com.zalnevel.shoppingguide.page.index.category.util;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
