/*
 * Placeholder row for the point-detail list that shows a reminder text only when the data list is
 * empty. The constructor binds the views through ButterKnife. Each bindData call then decides
 * whether the row takes up space or collapses.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.util.common.LogUtil;

import java.util.List;

public class PointDetailEmptyVH extends RecyclerView.ViewHolder {

    // 空界面布局
    @Bind(R.id.linear_empty_base)
    LinearLayout linear_empty_base;

    // 空数据-提醒
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    // 上下文和Activity
    private Context context;
    private Activity activity;

    public PointDetailEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must be non-null, because its application context is read here; that
        // context is what gets stored.
        this.context = this.activity.getApplicationContext();
    }

    public void bindData(List<?> goodsList, String remindStr) {
        // A null list is logged as "null", so size is never called on null.
        LogUtil.d("MyOrderEmptyVH-bindItem-goodsList->" + (goodsList == null ? null : goodsList.size()));
        LogUtil.d("MyOrderEmptyVH-bindItem-remindStr->" + remindStr);
        // A null list counts as empty. With items (e.g. size 3), the row gets height 0 and the
        // container is hidden, so it takes no space. With null or size 0, the row wraps its
        // content and shows remindStr. Both branches reset the layout params, so a reused holder
        // never keeps its earlier state.
        if (goodsList != null && goodsList.size() > 0) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(lp);
            linear_empty_base.setVisibility(View.GONE);
        } else {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            tv_empty_reminder.setText(remindStr);
            linear_empty_base.setVisibility(View.VISIBLE);
        }
    }
}
