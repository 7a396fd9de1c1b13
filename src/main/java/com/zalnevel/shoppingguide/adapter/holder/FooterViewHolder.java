/*
 * Footer row holder that switches between a loading state and a finished state. The constructor
 * looks up the progress view and the reminder text once. bindItem then sets both of them from a
 * load-status code on every bind.
 */
package com.zalnevel.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;

/**
 * 列表底部"加载更多"行（layout_refresh_load_footer）：没有更多时只显示给定的提示，
 * 其他状态（还有下一页）显示进度与"正在加载…"
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public static final int LOAD_STATUS_LOADING = 1;
    /**
     * Only this value counts as finished in bindItem. LOAD_STATUS_LOADING and any other code show
     * the progress view and the loading string.
     */
    public static final int LOAD_STATUS_NO_MORE = 5;

    private final View progress;
    private final TextView tvRemind;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        progress = itemView.findViewById(R.id.progress_refresh_load_footer);
        tvRemind = (TextView) itemView.findViewById(R.id.tv_refresh_load_footer_remind);
    }

    public void bindItem(int loadStatus, String noMoreText) {
        // Example: status 5 hides progress and shows the caller's noMoreText. Status 1, or any
        // other code, shows progress with the fixed loading text.
        boolean noMore = loadStatus == LOAD_STATUS_NO_MORE;
        progress.setVisibility(noMore ? View.GONE : View.VISIBLE);
        if (noMore) {
            tvRemind.setText(noMoreText);
        } else {
            tvRemind.setText(R.string.load_footer_loading);
        }
    }
}
