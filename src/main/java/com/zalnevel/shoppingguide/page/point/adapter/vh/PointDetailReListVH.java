/*
 * Holder for one row of the point-detail list; it turns a PointDetailBean into an icon, a note, a
 * signed point amount and a time. bindData first reads the record's type, which picks the icon and
 * may force the amount negative. It then sets the sign prefix and text colour from the resulting
 * amount.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.PointDetailBean;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

public class PointDetailReListVH extends RecyclerView.ViewHolder {

    // 类型图标
    @Bind(R.id.item_point_detail_type_img)
    ImageView item_point_detail_type_img;

    // 提示文字
    @Bind(R.id.tv_point_detail_type_remind)
    TextView tv_point_detail_type_remind;

    // 积分数
    @Bind(R.id.tv_point_detail_point_num)
    TextView tv_point_detail_point_num;

    // 时间
    @Bind(R.id.tv_point_detail_time)
    TextView tv_point_detail_time;

    private Context context;
    private Activity activity;

    public PointDetailReListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Unlike the empty-row holders, the context is kept exactly as passed. It is used for
        // image loading and for resource colours.
        this.context = context;
        this.activity = activity;
    }

    public void bindData(int position, PointDetailBean pointDetailBean) {
        // 积分类型：按类型显示不同图标
        int pointType = pointDetailBean.getIntegralType();
        long pointNum = pointDetailBean.getUserIntegral();
        String pointStr="";
        // Types outside 1 to 5 match no case, so no icon is loaded and the image view keeps
        // whatever it showed before.
        switch (pointType) {
            case 1:
                // 购物
                ImageLoader.load(context, R.drawable.icon_point_detail_shopping, item_point_detail_type_img);
                break;
            case 2:
                // 签到
                ImageLoader.load(context, R.drawable.icon_point_detail_sign, item_point_detail_type_img);
                break;
            case 3:
                // 商品
                ImageLoader.load(context, R.drawable.icon_point_detail_goods, item_point_detail_type_img);
                break;
            case 4:
                // 提现：积分显示为负数
                pointNum = (-1)*Math.abs(pointNum);
                ImageLoader.load(context, R.drawable.icon_point_detail_withdraw, item_point_detail_type_img);
                break;
            case 5:
                // 积分返还
                ImageLoader.load(context, R.drawable.icon_point_detail_return, item_point_detail_type_img);
                break;
        }
        // 内容备注
        String detailRemindStr = pointDetailBean.getNote();
        tv_point_detail_type_remind.setText(detailRemindStr);
        // 积分数：非负数前加"+"
        if (pointNum >= 0) {
            pointStr ="+" + pointNum;
            tv_point_detail_point_num.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
        } else {
            pointStr = "" + pointNum;
            tv_point_detail_point_num.setTextColor(context.getResources().getColor(R.color.color_title));
        }
        tv_point_detail_point_num.setText(pointStr);
        // 时间
        String timeStr = pointDetailBean.getCreateTime();
        tv_point_detail_time.setText(timeStr);
    }
}
