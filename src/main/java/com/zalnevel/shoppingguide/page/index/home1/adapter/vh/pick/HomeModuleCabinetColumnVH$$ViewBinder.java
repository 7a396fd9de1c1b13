/*
 * Copies the holder's views from a bound item layout into its fields, and clears them again. bind
 * looks up each view by resource id with findRequiredView, casts it to the field's declared type
 * with castView, and stores it on the target. The three click overlays are stored as plain View,
 * with no cast. unbind sets all sixteen fields back to null, so the holder no longer references
 * those views. The holder's constructor calls ButterKnife.bind, which reaches this class, so every
 * field is set before any of the holder's bind methods runs.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleCabinetColumnVH$$ViewBinder<T extends HomeModuleCabinetColumnVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each pair of lines overwrites it before
        // reading it, so the order of pairs does not matter.
        View view;
        // A missing id makes findRequiredView fail instead of returning null. The quoted field
        // description is only the text that names the field in that failure.
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_column_cabinet_base, "field 'linearColumnCabinetBase'");
        // castView converts the found view to the field's type, so a layout view of a different
        // class fails here with the same id and description.
        target.linearColumnCabinetBase = finder.castView(view, R.id.linear_index_home_pick_modules_column_cabinet_base, "field 'linearColumnCabinetBase'");
        view = finder.findRequiredView(source, R.id.relative_index_home_pick_modules_column_cabinet1_base, "field 'relativeColumnCabinet1Base'");
        target.relativeColumnCabinet1Base = finder.castView(view, R.id.relative_index_home_pick_modules_column_cabinet1_base, "field 'relativeColumnCabinet1Base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_column_cabinet1_title, "field 'tvColumnCabinet1Title'");
        target.tvColumnCabinet1Title = finder.castView(view, R.id.tv_index_home_pick_modules_column_cabinet1_title, "field 'tvColumnCabinet1Title'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_column_cabinet1_countdown_base, "field 'linearColumnCabinet1CountdownBase'");
        target.linearColumnCabinet1CountdownBase = finder.castView(view, R.id.linear_index_home_pick_modules_column_cabinet1_countdown_base, "field 'linearColumnCabinet1CountdownBase'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_remind, "field 'tvColumnCabinet1CountdownRemind'");
        target.tvColumnCabinet1CountdownRemind = finder.castView(view, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_remind, "field 'tvColumnCabinet1CountdownRemind'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_h, "field 'tvColumnCabinet1CountdownH'");
        target.tvColumnCabinet1CountdownH = finder.castView(view, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_h, "field 'tvColumnCabinet1CountdownH'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_m, "field 'tvColumnCabinet1CountdownM'");
        target.tvColumnCabinet1CountdownM = finder.castView(view, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_m, "field 'tvColumnCabinet1CountdownM'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_s, "field 'tvColumnCabinet1CountdownS'");
        target.tvColumnCabinet1CountdownS = finder.castView(view, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_s, "field 'tvColumnCabinet1CountdownS'");
        view = finder.findRequiredView(source, R.id.index_home_pick_modules_column_cabinet1_goods_banner, "field 'columnCabinet1GoodsBanner'");
        // The banner field is a ConvenientBanner, so the layout view under this id must be that
        // class or a subclass for the cast to pass.
        target.columnCabinet1GoodsBanner = finder.castView(view, R.id.index_home_pick_modules_column_cabinet1_goods_banner, "field 'columnCabinet1GoodsBanner'");
        view = finder.findRequiredView(source, R.id.v_click1, "field 'click1'");
        // The click overlays need no cast because their fields are declared as View. They later
        // receive click listeners from the holder.
        target.click1 = view;
        view = finder.findRequiredView(source, R.id.relative_index_home_pick_modules_column_cabinet2_base, "field 'relativeColumnCabinet2Base'");
        target.relativeColumnCabinet2Base = finder.castView(view, R.id.relative_index_home_pick_modules_column_cabinet2_base, "field 'relativeColumnCabinet2Base'");
        view = finder.findRequiredView(source, R.id.img_index_home_pick_modules_column_cabinet2, "field 'imgColumnCabinet2'");
        target.imgColumnCabinet2 = finder.castView(view, R.id.img_index_home_pick_modules_column_cabinet2, "field 'imgColumnCabinet2'");
        view = finder.findRequiredView(source, R.id.v_click2, "field 'click2'");
        target.click2 = view;
        view = finder.findRequiredView(source, R.id.relative_index_home_pick_modules_column_cabinet3_base, "field 'relativeColumnCabinet3Base'");
        target.relativeColumnCabinet3Base = finder.castView(view, R.id.relative_index_home_pick_modules_column_cabinet3_base, "field 'relativeColumnCabinet3Base'");
        view = finder.findRequiredView(source, R.id.img_index_home_pick_modules_column_cabinet3, "field 'imgColumnCabinet3'");
        target.imgColumnCabinet3 = finder.castView(view, R.id.img_index_home_pick_modules_column_cabinet3, "field 'imgColumnCabinet3'");
        view = finder.findRequiredView(source, R.id.v_click3, "field 'click3'");
        target.click3 = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling mirrors bind one for one. After this, the holder's bind methods would
        // dereference null fields, so the holder must not bind data until bind runs again.
        target.linearColumnCabinetBase = null;
        target.relativeColumnCabinet1Base = null;
        target.tvColumnCabinet1Title = null;
        target.linearColumnCabinet1CountdownBase = null;
        target.tvColumnCabinet1CountdownRemind = null;
        target.tvColumnCabinet1CountdownH = null;
        target.tvColumnCabinet1CountdownM = null;
        target.tvColumnCabinet1CountdownS = null;
        target.columnCabinet1GoodsBanner = null;
        target.click1 = null;
        target.relativeColumnCabinet2Base = null;
        target.imgColumnCabinet2 = null;
        target.click2 = null;
        target.relativeColumnCabinet3Base = null;
        target.imgColumnCabinet3 = null;
        target.click3 = null;
    }
}
