/*
 * Fills one order row from an OrderBean with the order number, picture, goods name, creation time
 * and amount, and no status or points. ButterKnife binds the views in the constructor; bindItem
 * then fills them for each order and takes a listener so taps on the copy area are reported.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.adapter.MyOrderLocalReListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

/**
 * describe : 切换列表数据
 */

public class MyOrderLocalReListVH extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.linear_order_num_copy)
    LinearLayout linear_order_num_copy;
    @Bind(R.id.img_order_goods_pic)
    ImageView img_order_goods_pic;
    @Bind(R.id.tv_order_goods_name)
    TextView tv_order_goods_name;
    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @Bind(R.id.tv_order_goods_price)
    TextView tv_order_goods_price;

    private Context appContext;
    private Activity activity;

    public MyOrderLocalReListVH(View itemView, Context appContext, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = appContext;
        this.activity = activity;
    }

    /**
     * detail must be non-null, and itemClickListener must be non-null by the time the copy area is
     * tapped.
     */
    public void bindItem(final int position, OrderBean detail, final MyOrderLocalReListAdapter.OnItemClickListener itemClickListener) {
        String orderNo = detail.getOrderNo();
        tv_order_num.setText(orderNo);
        linear_order_num_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position passed at bind time, not one read at tap time.
                itemClickListener.onItemClick(view, position);
            }
        });
        String itemImageUrl = detail.getPic();
        ImageLoader.display(appContext, itemImageUrl, 0, DensityUtil.dp2px(4.0), GlideLoadOptions.CornerMode.ALL, img_order_goods_pic);
        String title = detail.getItemName();
        tv_order_goods_name.setText(title);
        String orderCreateTime = detail.getCreateTime();
        tv_order_create_time.setText(orderCreateTime);
        // Concatenating with an empty string turns the amount into text with Java's default
        // formatting; no currency sign or rounding is added here.
        String price = "" + detail.getAmount();
        tv_order_goods_price.setText(price);
    }
}
