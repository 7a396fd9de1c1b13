/*
 * Placeholder row for the point store list that shows an image and a reminder text when there are
 * no goods. It follows the same show-or-collapse logic as the point-detail placeholder, but uses a
 * RelativeLayout container and does no logging.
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

import java.util.List;

public class PointStoreEmptyVH extends RecyclerView.ViewHolder {

    // 空界面布局
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    // 空数据-图片
    @Bind(R.id.img_empty_reminder)
    ImageView img_empty_reminder;

    // 空数据-提醒
    @Bind(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;

    // 上下文和Activity
    private Context context;
    private Activity activity;

    public PointStoreEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // A null activity fails here, because its application context is read at construction.
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 与PointDetailEmptyVH相同：列表为空或null时显示提醒，有数据时收起为0高
     */
    public void bindData(List<?> goodsList, String remindStr) {
        if (goodsList != null && goodsList.size() > 0) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            relative_empty_base.setVisibility(View.GONE);
        } else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Only the text is set here; the image view keeps whatever the layout gives it.
            tv_empty_reminder.setText(remindStr);
            relative_empty_base.setVisibility(View.VISIBLE);
        }
    }
}
