/*
 * Logs each module exposure as one debug line carrying the module title, through
 * util.common.LogUtil.
 */
package com.zalnevel.shoppingguide.util.track.module;

import android.content.Context;

import com.zalnevel.shoppingguide.util.common.LogUtil;

/**
 * 模块曝光统计：每次曝光记为一行日志
 */
public final class ModuleTrackUtil {

    private ModuleTrackUtil() {
    }

    public static void trackModuleShow(Context context, String moduleTitle) {
        LogUtil.log("ModuleTrackUtil-trackModuleShow->" + moduleTitle);
    }
}
