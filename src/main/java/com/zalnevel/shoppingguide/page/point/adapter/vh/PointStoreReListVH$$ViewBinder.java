/*
 * Binds the eight view fields of PointStoreReListVH, one goods cell in the point store. Each id is
 * found as a required view and, except for the last, cast to the field's declared type; unbind
 * nulls all eight. Several field names differ from their ids, so the id, not the name, decides
 * which view a field receives.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class PointStoreReListVH$$ViewBinder<T extends PointStoreReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
        target.img_search_new_is_tb = finder.castView(view, R.id.img_search_new_is_tb, "field 'img_search_new_is_tb'");
        // The field item_recycler_goods_pic gets the view with id
        // item_normal_recycler_image_goods_pic. The description quotes the field name, so a
        // missing-id error points at the field.
        view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_recycler_goods_pic'");
        // Same pattern: the id item_normal_recycler_tv_goods_name fills the field
        // item_recycler_goods_name.
        view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_recycler_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        target.tv_recycler_goods_price_original = finder.castView(view, R.id.tv_recycler_goods_price_original, "field 'tv_recycler_goods_price_original'");
        view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        target.item_normal_recycler_tv_goods_price = finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        view = finder.findRequiredView(source, R.id.tv_use_point_no, "field 'tv_use_point_no'");
        target.tv_use_point_no = finder.castView(view, R.id.tv_use_point_no, "field 'tv_use_point_no'");
        view = finder.findRequiredView(source, R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'");
        target.linear_point_store_goods_status = finder.castView(view, R.id.linear_point_store_goods_status, "field 'linear_point_store_goods_status'");
        view = finder.findRequiredView(source, R.id.view_lose_efficacy, "field 'view_lose_efficacy'");
        // No cast is needed because the field is declared as a plain View, so any view type with
        // this id is accepted.
        target.view_lose_efficacy = view;
    }

    @Override
    public void unbind(T target) {
        // Releasing all eight fields lets the holder drop its views after unbinding.
        target.img_search_new_is_tb = null;
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_goods_price = null;
        target.tv_use_point_no = null;
        target.linear_point_store_goods_status = null;
        target.view_lose_efficacy = null;
    }
}
