/*
 * Binds one recommended-goods row: it loads a thumbnail built from the bean's picture address,
 * sets the short title and shows the price after the coupon is taken off. The holder keeps the
 * Activity for both image loading and string lookup.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.price.calc.PriceCalculator;

/**
 * 推荐商品行（layout_goods_recommend_list_item）：图片、标题、券后价
 */
public class RecommendReListVH extends RecyclerView.ViewHolder {

    private final ImageView imgPic;
    private final TextView tvTitle;
    private final TextView tvPrice;
    private final Activity activity;

    public RecommendReListVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        imgPic = (ImageView) itemView.findViewById(R.id.img_goods_recommend_pic);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_recommend_title);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_recommend_price);
    }

    public void bindItem(RecommendGoodsBean goods) {
        // 与商品卡片相同，取310x310的缩略图
        ImageLoader.load(activity, goods.getPic() + "_310x310.jpg_.webp", imgPic);
        tvTitle.setText(goods.getDtitle());
        // The coupon amount is subtracted from the original price using PriceCalculator, not plain
        // double subtraction.
        double price = PriceCalculator.subtract(goods.getYuanjia(), goods.getQuanJine());
        // The double is turned into its Java string form (for example 49.9 becomes "49.9"), passed
        // through PriceFormatter and prefixed with the money_flag string.
        tvPrice.setText(activity.getString(R.string.money_flag) + PriceFormatter.format(String.valueOf(price)));
    }
}
