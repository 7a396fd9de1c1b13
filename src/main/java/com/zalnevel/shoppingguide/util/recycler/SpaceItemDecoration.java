/*
 * Adds a fixed gap below each RecyclerView item, converting the dp size to pixels once at
 * construction.
 */
package com.zalnevel.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnevel.shoppingguide.util.common.DensityUtil;

/**
 * 列表间距：每个条目下方留出spaceDp的间距（列表样式code目前不影响间距）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public SpaceItemDecoration(Context context, int code, int spaceDp) {
        this.spacePx = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the last item also gets the gap and the first item has
        // none above it.
        outRect.set(0, 0, 0, spacePx);
    }
}
