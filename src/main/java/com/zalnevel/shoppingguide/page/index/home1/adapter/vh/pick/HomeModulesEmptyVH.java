/*
 * Placeholder row holder for modules with nothing to show. It binds one frame, and collapse
 * shrinks the row to zero height so it takes no space in the list.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

/**
 * 模块-空模块
 */
public class HomeModulesEmptyVH extends RecyclerView.ViewHolder {
    /* 布局相关 */
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;//布局
    private Activity activity;
    private Context context;

    public HomeModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * 收缩itemView
     */
    public void collapse() {
        // Fresh params with full width and zero height replace the old ones outright, so any
        // margins the item had are discarded too.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        itemView.setLayoutParams(layoutParams);
        // Hiding the frame as well keeps its content from drawing even though the row's height is
        // already 0.
        frame_empty_base.setVisibility(View.GONE);
    }
}
