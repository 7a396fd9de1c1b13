/*
 * Wires the brand-sale module holder to its views: bind looks up five ids under the root view it
 * is given and stores each one, cast to the field's declared type, in the holder field of the same
 * name. unbind sets those same five fields back to null. ButterKnife.bind in the holder's
 * constructor reaches this class, so every id must exist in the module layout whenever a holder is
 * built.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleBrandSaleVH$$ViewBinder<T extends HomeModuleBrandSaleVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null. The quoted text names
        // the field in that failure and in castView's type check.
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_base, "field 'linear_index_home_pick_modules_brand_sale_base'");
        target.linear_index_home_pick_modules_brand_sale_base = finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_base, "field 'linear_index_home_pick_modules_brand_sale_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_brand_sale_num, "field 'tv_index_home_pick_modules_brand_sale_num'");
        target.tv_index_home_pick_modules_brand_sale_num = finder.castView(view, R.id.tv_index_home_pick_modules_brand_sale_num, "field 'tv_index_home_pick_modules_brand_sale_num'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_intent, "field 'linear_index_home_pick_modules_brand_sale_intent'");
        target.linear_index_home_pick_modules_brand_sale_intent = finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_intent, "field 'linear_index_home_pick_modules_brand_sale_intent'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_brand_sale_gird_base, "field 'linear_index_home_pick_modules_brand_sale_gird_base'");
        target.linear_index_home_pick_modules_brand_sale_gird_base = finder.castView(view, R.id.linear_index_home_pick_modules_brand_sale_gird_base, "field 'linear_index_home_pick_modules_brand_sale_gird_base'");
        view = finder.findRequiredView(source, R.id.gird_index_home_pick_modules_brand_sale, "field 'gird_index_home_pick_modules_brand_sale'");
        target.gird_index_home_pick_modules_brand_sale = finder.castView(view, R.id.gird_index_home_pick_modules_brand_sale, "field 'gird_index_home_pick_modules_brand_sale'");
    }

    @Override
    public void unbind(T target) {
        // After this runs every bound field is null, so holder code that runs later would meet
        // null views.
        target.linear_index_home_pick_modules_brand_sale_base = null;
        target.tv_index_home_pick_modules_brand_sale_num = null;
        target.linear_index_home_pick_modules_brand_sale_intent = null;
        target.linear_index_home_pick_modules_brand_sale_gird_base = null;
        target.gird_index_home_pick_modules_brand_sale = null;
    }
}
