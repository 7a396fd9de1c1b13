/*
 * Holder for one goods cell of the point store list. The constructor computes a square image edge
 * from the screen width once. bindData applies that edge on every bind before loading the picture.
 * It then fills the badge chosen by getIsTmall, the title, both prices, the points needed and a
 * disabled overlay from one PointStoreGoodsBean.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

public class PointStoreReListVH extends RecyclerView.ViewHolder {

    // 淘/天
    @Bind(R.id.img_search_new_is_tb)
    ImageView img_search_new_is_tb;

    // 商品图片
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_recycler_goods_pic;

    // 商品名称
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_recycler_goods_name;

    // 商品原价
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;

    // 现价
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;

    // 需要使用的积分数
    @Bind(R.id.tv_use_point_no)
    TextView tv_use_point_no;

    // 状态
    @Bind(R.id.linear_point_store_goods_status)
    LinearLayout linear_point_store_goods_status;

    // 失效背景
    @Bind(R.id.view_lose_efficacy)
    View view_lose_efficacy;

    /**
     * Shadows the itemView field of RecyclerView.ViewHolder with the same view, so getItemView
     * returns the view the holder was built with.
     */
    private View itemView;

    private Context context;
    private Activity activity;

    private int screenWidth;
    private int imageSize;

    public PointStoreReListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.context = context;
        this.activity = activity;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // 图片边长：屏幕宽度减去间距后取一半
        imageSize = (screenWidth - DensityUtil.dp2px(0)) / 2;
    }

    public View getItemView() {
        return itemView;
    }

    public void bindData(int position, PointStoreGoodsBean pointStoreGoodsBean) {
        // Only the value 1 selects the first badge; every other value, including 0 and unexpected
        // codes, gets the other badge.
        if (pointStoreGoodsBean.getIsTmall() == 1) {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
        } else {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
        }
        // 图片：宽高相同
        RelativeLayout.LayoutParams goodsHeaderImageParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        goodsHeaderImageParams.height = imageSize;
        goodsHeaderImageParams.width = imageSize;
        item_recycler_goods_pic.setLayoutParams(goodsHeaderImageParams);
        // Rounds the picture's top corners by 4 dp, as chosen by CornerMode.TOP.
        ImageLoader.load(context, pointStoreGoodsBean.getPic(), 0, DensityUtil.dp2px(4), GlideLoadOptions.CornerMode.TOP, item_recycler_goods_pic);
        // 标题
        String goodsNameStr = pointStoreGoodsBean.getTitle();
        item_recycler_goods_name.setText(goodsNameStr);
        // 商品原价
        String priceStr = PriceFormatter.format(pointStoreGoodsBean.getPrice() + "");
        tv_recycler_goods_price_original.setText(priceStr);
        // 商品现价
        String welfarePriceStr = PriceFormatter.format(pointStoreGoodsBean.getWelfarePrice() + "");
        item_normal_recycler_tv_goods_price.setText(welfarePriceStr);
        // 使用的积分
        String userPointNumStr = PriceFormatter.format(pointStoreGoodsBean.getDeductIntegral() + "") + "积分";
        tv_use_point_no.setText(userPointNumStr);
        // 状态为0表示失效：显示失效图标和背景
        if (pointStoreGoodsBean.getStatus() == 0) {
            linear_point_store_goods_status.setVisibility(View.VISIBLE);
            view_lose_efficacy.setVisibility(View.VISIBLE);
        } else {
            linear_point_store_goods_status.setVisibility(View.GONE);
            view_lose_efficacy.setVisibility(View.GONE);
        }
    }
}
