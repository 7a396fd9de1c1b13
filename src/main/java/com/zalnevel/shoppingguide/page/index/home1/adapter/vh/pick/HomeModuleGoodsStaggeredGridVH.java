/*
 * Shows one cell of the home page's staggered goods grid, as either a promotion picture or a goods
 * card. The constructor binds the views through ButterKnife and derives a square image size from
 * the screen width once. bindData picks the cell kind from the data's id. For goods, it computes
 * the after-coupon price, formats prices and sales, sets the title padding and platform label, and
 * shows or hides the coupon row depending on whether a coupon exists.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.category.util.StringUtil;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.price.calc.PriceCalculator;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

/**
 * 首页—精选ViewHolder
 */

public class HomeModuleGoodsStaggeredGridVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_item_goods_base)
    RelativeLayout relative_item_goods_base;
    @Bind(R.id.item_normal_recycler_image_goods_pic)//item图
            ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_recycler_name_tag)//标题容器
            LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.img_search_new_is_tb)//天猫/淘宝标识
            ImageView img_search_new_is_tb;
    @Bind(R.id.item_normal_recycler_tv_goods_name)//标题
            TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)//优惠券额度
            TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)//天猫/淘宝标识（优惠券区域）
            TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_money_flag)//货币符号
            TextView tv_recycler_money_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_price)//券后价格
            TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.linear_original_sale_base)
    LinearLayout linear_original_sale_base;
    @Bind(R.id.item_normal_recycler_tv_sale_num)//销量
            TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.tv_recycler_goods_price_original_remind)//原价提醒
            TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)//原价
            TextView tv_recycler_goods_price_original;
    //活动位
    @Bind(R.id.linear_item_act_base)
    LinearLayout linear_item_act_base;
    @Bind(R.id.img_item_act)//item活动图
            ImageView img_item_act;
    private View rootView;
    private Activity activity;
    private Context context;
    /**
     * Side length in pixels of the square goods image: half of the screen width less dpToPx(0.0).
     * With a 1080 px screen and that offset being 0, it is 540.
     */
    int height;
    int screenWidth = 0; // 屏幕宽度

    /**
     * activity must not be null. The application context taken from it is what bindData hands to
     * the image loader, and its display metrics give screenWidth.
     */
    public HomeModuleGoodsStaggeredGridVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.rootView = view;
        this.activity = activity;
        context = this.activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        height = (screenWidth - DensityUtil.dpToPx(0.0)) / 2;
    }

    public void bindData(MGoodsData goodsData) {
        // An id of -100 marks a promotion entry. The goods card is hidden, and only the picture
        // from getPic is shown, loaded with 4 dp rounding on all corners.
        if (goodsData.getId() == -100) {
            relative_item_goods_base.setVisibility(View.GONE);
            linear_item_act_base.setVisibility(View.VISIBLE);
            //item活动位
            String img_url = goodsData.getPic();
            ImageLoader.loadRounded(context, img_url, 0,
                    DensityUtil.dpToPx(4.0), GlideLoadOptions.CornerMode.ALL, img_item_act);
        } else {
            relative_item_goods_base.setVisibility(View.VISIBLE);
            // GONE, so the hidden promotion block takes no space under the goods card.
            linear_item_act_base.setVisibility(View.GONE);
            //==商品位
            //item图
            RelativeLayout.LayoutParams item_image_layoutparams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            // Width and height get the same value, so every goods picture is the same square
            // whatever the source image's shape.
            item_image_layoutparams.height = height;
            item_image_layoutparams.width = height;
            item_normal_recycler_image_goods_pic.setLayoutParams(item_image_layoutparams);
            // A fixed size suffix is appended to getPic, so for goods entries getPic holds the
            // image address without it. Only the top corners are rounded here, unlike the
            // promotion picture.
            String img_url = goodsData.getPic() + "_310x310.jpg_.webp";
            ImageLoader.loadRounded(context, img_url, 0,
                    DensityUtil.dpToPx(4.0), GlideLoadOptions.CornerMode.TOP, item_normal_recycler_image_goods_pic);

            //标题
            String name = goodsData.getDtitle();
            item_recycler_goods_name.setText(name);
            item_recycler_goods_name.setText(name);
            //标题前标
            /*---用于判断标题开头是否有"【xxx】"这种形式的标---*/
            int paddingLeftResult_origin = DensityUtil.dpToPx(10.0);
            int paddingRightResult = DensityUtil.dpToPx(6.0);
            int paddingTopResult = DensityUtil.dpToPx(8.0);
            int paddingBottomResult = DensityUtil.dpToPx(8.0);
            // Left padding depends on whether the title starts with the full-width bracket 【. Such
            // titles get 10 dp minus a screen-dependent amount from calcTextPadding. Other titles
            // get a flat 10 dp, while top, right and bottom are fixed.
            double commodityNamePadding = PriceFormatter.calcTextPadding(screenWidth, 12f);
            // For a title that StringUtil.isEmpty treats as empty, padding is not touched. It
            // keeps whatever the layout or an earlier bind of this recycled holder set.
            if (!StringUtil.isEmpty(name)) {
                if (name.startsWith("【")) {
                    int paddingLeftRes_withChar = DensityUtil.dpToPx(10.0 - commodityNamePadding);
                    item_normal_recycler_name_tag.setPadding(
                            paddingLeftRes_withChar,
                            paddingTopResult,
                            paddingRightResult,
                            paddingBottomResult);
                } else {
                    item_normal_recycler_name_tag.setPadding(
                            paddingLeftResult_origin,
                            paddingTopResult,
                            paddingRightResult,
                            paddingBottomResult);
                }
            }
            //平台标识
            img_search_new_is_tb.setVisibility(View.GONE);
            //原价标签-平台标识
            String goodsTypeTag = "";
            //是否天猫
            if (goodsData.getTmall() == 1) {
                // getTmall() == 1 selects the tmall icon and the 天猫 label. Any other value falls
                // to the tb icon and the 淘宝 label. The badge stays hidden either way, since it was
                // set GONE above.
                img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
                goodsTypeTag = "天猫";
            } else {
                img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
                goodsTypeTag = "淘宝";
            }
            tv_recycler_goods_price_original_remind.setText(goodsTypeTag);

            //原价
            double originPriceSer = goodsData.getYuanjia();
            double couponValueSer = goodsData.getQuanJine();
            // The after-coupon price is the original price minus the coupon amount, via
            // PriceCalculator. For example, an original 39.9 with a 10 coupon gives about 29.9.
            // The log lines record the inputs and the result.
            double goodsPrice = PriceCalculator.subtract(originPriceSer, couponValueSer);
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-originPriceSer- ->" + originPriceSer);
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-couponValueSer- ->" + couponValueSer);
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-price- ->" + goodsPrice);

            tv_recycler_goods_price_original.setText(PriceFormatter.format("" + originPriceSer));
            //销量
            String goodsSaleNum = goodsData.getXiaoliang() + "";
            String saleNum = PriceFormatter.formatSaleNum(goodsSaleNum);
            item_normal_recycler_tv_sale_num.setText(PriceFormatter.format(saleNum));
            //优惠券后价格
            String goodsPriceResult = PriceFormatter.format("" + goodsPrice);
            LogUtil.log("HomeModuleGoodsStaggeredGridVH-goodsPrice- ->" + goodsPriceResult);
            item_normal_recycler_tv_goods_price.setText(goodsPriceResult);
            // Long prices get a smaller font. A formatted string of six or more characters, such
            // as "128.50", is shown at 15, and a shorter one, such as "29.90", at 18. An empty
            // result keeps the previous size.
            if (!TextUtils.isEmpty(goodsPriceResult)) {
                LogUtil.log("HomeModuleGoodsStaggeredGridVH-goodsPrice-length->" + goodsPriceResult.length());
                if (goodsPriceResult.length() >= 6) {
                    item_normal_recycler_tv_goods_price.setTextSize(15f);
                } else {
                    item_normal_recycler_tv_goods_price.setTextSize(18f);
                }
            }
            //优惠券额度
            if (couponValueSer == 0) {
                linear_original_sale_base.setVisibility(View.INVISIBLE);
                item_normal_recycler_tv_goods_price_tag.setText(goodsTypeTag);
                linear_recycler_goods_coupon_base.setVisibility(View.GONE);
            } else {
                linear_original_sale_base.setVisibility(View.VISIBLE);
                linear_recycler_goods_coupon_base.setVisibility(View.VISIBLE);
                tv_recycler_goods_coupon_value.setText(PriceFormatter.format("" + couponValueSer));
            }
        }
    }
}
