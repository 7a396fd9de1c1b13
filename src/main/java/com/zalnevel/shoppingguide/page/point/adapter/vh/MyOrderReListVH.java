/*
 * Fills one order row from an OrderBean, turning the numeric status into a status label, a status
 * colour and a points line, with settled and expired orders getting their own wording and colours.
 * The other fields, picture, goods name, creation time, settlement time and amount, are copied
 * over, with a -- fallback only for a missing settlement time. ButterKnife binds the views in the
 * constructor, and taps on the order-number area go to the listener handed in with each bind.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.MyOrderReListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

/**
 * describe : 切换列表数据
 */

public class MyOrderReListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.linear_order_num_copy)
    LinearLayout linear_order_num_copy;
    @Bind(R.id.tv_order_status)
    TextView tv_order_status;
    @Bind(R.id.img_order_goods_pic)
    ImageView img_order_goods_pic;
    @Bind(R.id.tv_order_goods_name)
    TextView tv_order_goods_name;
    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @Bind(R.id.tv_order_settlement_time)
    TextView tv_order_settlement_time;
    @Bind(R.id.tv_order_goods_price)
    TextView tv_order_goods_price;
    @Bind(R.id.tv_order_point_remind)
    TextView tv_order_point_remind;
    @Bind(R.id.tv_order_goods_point)
    TextView tv_order_goods_point;

    private Context appContext;
    private Activity activity;

    /**
     * appContext is used for colour lookups and image loading, so it must be non-null.
     */
    public MyOrderReListVH(View itemView, Context appContext, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = appContext;
        this.activity = activity;
    }

    /**
     * Every text and both colours are set on each call, so a reused holder keeps no text from its
     * last order; itemClickListener must be non-null by the time the copy area is tapped.
     */
    public void bindItem(final int position, OrderBean detail, final MyOrderReListAdapter.OnItemClickListener itemClickListener) {
        String orderNoStr = detail.getOrderNo();
        // The number shown is the one from getTOrderNo.
        String orderNo = detail.getTOrderNo();
        tv_order_num.setText(orderNo);
        linear_order_num_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position given at bind time.
                itemClickListener.onItemClick(view, position);
            }
        });
        String orderStatusStr = "";
        int orderStatus = detail.getStatus();
        // Status 2 is paid, 3 is settled, 4 is expired; any other value leaves the status text
        // blank. Label and colour start from the unsettled, valid look on every bind.
        tv_order_point_remind.setText("预估积分：");
        tv_order_status.setTextColor(appContext.getResources().getColor(R.color.color_theme));
        switch (orderStatus) {
            case 2:
                orderStatusStr = "已付款";
                break;
            case 3:
                orderStatusStr = "已结算";
                // Only settled orders read points earned; the others keep the predicted label.
                tv_order_point_remind.setText("获得积分：");
                break;
            case 4:
                orderStatusStr = "已失效";
                // Only expired orders show the status in grey.
                tv_order_status.setTextColor(appContext.getResources().getColor(R.color.color_not_selected));
                break;
            default:
                break;
        }
        // For a status other than 2, 3 or 4 this sets an empty string, clearing any text from a
        // previous order.
        tv_order_status.setText(orderStatusStr);
        String itemImageUrl = detail.getPic();
        ImageLoader.display(appContext, itemImageUrl, 0, DensityUtil.dp2px(4.0), GlideLoadOptions.CornerMode.ALL, img_order_goods_pic);
        String title = detail.getItemName();
        tv_order_goods_name.setText(title);
        String orderCreateTime = detail.getCreateTime();
        tv_order_create_time.setText(orderCreateTime);
        String settleTime = detail.getSettleTime();
        // A null or empty settlement time shows as --.
        if (TextUtils.isEmpty(settleTime)) {
            settleTime = "--";
        }
        tv_order_settlement_time.setText(settleTime);
        String price = "" + detail.getAmount();
        tv_order_goods_price.setText(price);
        String pointNum = "" + detail.getPredictIntegral();
        // Expired orders show -- in color_9b9b instead of a point value; every other status shows
        // the predicted points with a leading plus, so status 3 with 25 predicted shows +25 under
        // the earned label.
        if (orderStatus == 4) {
            tv_order_goods_point.setText("--");
            tv_order_goods_point.setTextColor(appContext.getResources().getColor(R.color.color_9b9b));
        } else {
            tv_order_goods_point.setText("+" + pointNum);
            tv_order_goods_point.setTextColor(appContext.getResources().getColor(R.color.color_setting_logout));
        }
    }
}
