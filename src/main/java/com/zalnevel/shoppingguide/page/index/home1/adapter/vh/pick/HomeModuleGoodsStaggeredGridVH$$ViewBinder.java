/*
 * Connects each view field of a HomeModuleGoodsStaggeredGridVH to its view in the inflated item
 * layout, and detaches them again later. bind looks up each resource id in source through the
 * finder, requires the view to be present, casts it to the field's type and assigns it. unbind
 * sets the same sixteen fields back to null. bind must run before the holder reads any field, and
 * after unbind every field stays null until bind runs again.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

/**
 * The type parameter lets the same binder fill any subclass of HomeModuleGoodsStaggeredGridVH,
 * because it only writes fields declared on that class.
 */
public class HomeModuleGoodsStaggeredGridVH$$ViewBinder<T extends HomeModuleGoodsStaggeredGridVH> implements ButterKnife.ViewBinder<T> {

    /**
     * The finder hides what kind of object source is, so the same lookups work for whatever root
     * ButterKnife passes. Every call below repeats one look-up, cast and assign pattern. Their
     * order does not matter, since no field depends on another.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The quoted description only feeds the error message. If the layout lacks this id,
        // findRequiredView fails with a message naming the field. castView fails the same way when
        // the view is not a RelativeLayout.
        target.relative_item_goods_base = finder.castView(finder.findRequiredView(
                source, R.id.relative_item_goods_base, "field 'relative_item_goods_base'"),
                R.id.relative_item_goods_base, "field 'relative_item_goods_base'");

        target.item_normal_recycler_image_goods_pic = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'"),
                R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");

        target.item_normal_recycler_name_tag = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'"),
                R.id.item_normal_recycler_name_tag, "field 'item_normal_recycler_name_tag'");

        target.img_search_new_is_tb = finder.castView(finder.findRequiredView(
                source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'"),
                R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");

        // Here the field name and the resource id differ: the field item_recycler_goods_name is
        // filled from the id item_normal_recycler_tv_goods_name. Renaming either side means
        // updating both places in this call.
        target.item_recycler_goods_name = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'"),
                R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");

        target.linear_recycler_goods_coupon_base = finder.castView(finder.findRequiredView(
                source, R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'"),
                R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");

        target.tv_recycler_goods_coupon_value = finder.castView(finder.findRequiredView(
                source, R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'"),
                R.id.tv_recycler_goods_coupon_value, "field 'tv_recycler_goods_coupon_value'");

        target.item_normal_recycler_tv_goods_price_tag = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'"),
                R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");

        target.tv_recycler_money_flag = finder.castView(finder.findRequiredView(
                source, R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'"),
                R.id.tv_recycler_money_flag, "field 'tv_recycler_money_flag'");

        target.item_normal_recycler_tv_goods_price = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'"),
                R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");

        target.linear_original_sale_base = finder.castView(finder.findRequiredView(
                source, R.id.linear_original_sale_base, "field 'linear_original_sale_base'"),
                R.id.linear_original_sale_base, "field 'linear_original_sale_base'");

        target.item_normal_recycler_tv_sale_num = finder.castView(finder.findRequiredView(
                source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'"),
                R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");

        target.tv_recycler_goods_price_original_remind = finder.castView(finder.findRequiredView(
                source, R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'"),
                R.id.tv_recycler_goods_price_original_remind, "field 'tv_recycler_goods_price_original_remind'");

        target.tv_recycler_goods_price_original = finder.castView(finder.findRequiredView(
                source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'"),
                R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");

        target.linear_item_act_base = finder.castView(finder.findRequiredView(
                source, R.id.linear_item_act_base, "field 'linear_item_act_base'"),
                R.id.linear_item_act_base, "field 'linear_item_act_base'");

        // img_item_act sits in the promotion block bound just above, and bindData loads the
        // promotion picture into it.
        target.img_item_act = finder.castView(finder.findRequiredView(
                source, R.id.img_item_act, "field 'img_item_act'"),
                R.id.img_item_act, "field 'img_item_act'");


    }

    /**
     * Clearing the view references lets the inflated layout be collected while the holder object
     * may live on. Any use of these fields before the next bind sees null.
     */
    @Override
    public void unbind(T target) {

        target.relative_item_goods_base = null;
        target.item_normal_recycler_image_goods_pic = null;
        target.item_normal_recycler_name_tag = null;
        target.img_search_new_is_tb = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.item_normal_recycler_tv_goods_price_tag = null;
        target.tv_recycler_money_flag = null;
        target.item_normal_recycler_tv_goods_price = null;
        target.linear_original_sale_base = null;
        target.item_normal_recycler_tv_sale_num = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.linear_item_act_base = null;
        target.img_item_act = null;


    }

}
