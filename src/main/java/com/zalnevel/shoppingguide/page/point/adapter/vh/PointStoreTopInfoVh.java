/*
 * Header row of the point store that shows the point number taken from a PointStoreTopBean.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreTopBean;

public class PointStoreTopInfoVh extends RecyclerView.ViewHolder {
    // 布局-积分数
    @Bind(R.id.tv_point_store_no)
    TextView tv_point_store_no;

    // 上下文和Activity
    private Context context;
    private Activity activity;

    public PointStoreTopInfoVh(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Requires a non-null activity, whose application context is read at construction.
        this.context = this.activity.getApplicationContext();
    }

    public void bindData(PointStoreTopBean pointStoreTopBean) {
        // The bean must be non-null; its point value is passed to the text view with no
        // formatting.
        tv_point_store_no.setText(pointStoreTopBean.getPointNo());
    }
}
