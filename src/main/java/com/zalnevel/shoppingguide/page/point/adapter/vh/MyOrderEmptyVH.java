/*
 * Shows or collapses an empty-state block in a list row depending on whether the list it gets has
 * items. The constructor binds the three views through ButterKnife, after which bindItem can be
 * called again each time the row is rebound.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * describe : 切换列表数据空
 */

public class MyOrderEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    private Context appContext;
    private Activity activity;

    public MyOrderEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The activity must be non-null here.
        this.appContext = this.activity.getApplicationContext();
    }

    public void bindItem(List<?> goodsList, String remindStr) {
        // A null list is logged as size 0 and handled below the same as an empty one.
        LogUtil.print("MyOrderEmptyVH-bindItem-goodsList->" + (goodsList != null ? goodsList.size() : 0));
        LogUtil.print("MyOrderEmptyVH-bindItem-remindStr->" + remindStr);
        if (goodsList != null && goodsList.size() > 0) {
            // Each branch sets both height and visibility, so a reused holder never keeps the
            // other state: a list of three items gives a zero-height invisible block, while null
            // or an empty list gives a full-size block showing remindStr.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
            relative_empty_base.setLayoutParams(params);
            relative_empty_base.setVisibility(View.INVISIBLE);
        } else {
            relative_empty_base.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relative_empty_base.setLayoutParams(params);
            tv_empty_reminder.setText(remindStr);
        }
    }
}
