/*
 * Wires the cabinet-activity holder to its views: bind finds five ids under the given root and
 * stores each one, cast to its field's type, in the matching holder field. unbind nulls the same
 * five fields. The holder's constructor reaches this class through ButterKnife.bind, so each id
 * must be present in the module layout when a holder is created; otherwise the lookup fails and
 * names the quoted field.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleCabinetActVH$$ViewBinder<T extends HomeModuleCabinetActVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        target.linear_index_home_pick_modules_act_cabinet_base = finder.castView(view, R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        // This id is looked up on the module's root view; the grid item layout uses the same id for
        // a LinearLayout inside its FrameLayout root, which the adapter looks up separately.
        view = finder.findRequiredView(source, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        target.Linear_index_home_pick_modules_act_cabinet_item_base = finder.castView(view, R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        // This is the top-banner image that the holder's setBannerParams resizes and
        // setupCabinetTop loads.
        view = finder.findRequiredView(source, R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'");
        target.img_act_cabinet_top = finder.castView(view, R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_modules_act_cabinet_gird_base, "field 'linear_index_home_pick_modules_act_cabinet_gird_base'");
        target.linear_index_home_pick_modules_act_cabinet_gird_base = finder.castView(view, R.id.linear_index_home_pick_modules_act_cabinet_gird_base, "field 'linear_index_home_pick_modules_act_cabinet_gird_base'");
        // The grid is cast to NoScrollGridView, the holder field's type, so the layout must
        // declare that widget for this id.
        view = finder.findRequiredView(source, R.id.gird_index_home_pick_modules_act_cabinet, "field 'gird_index_home_pick_modules_act_cabinet'");
        target.gird_index_home_pick_modules_act_cabinet = finder.castView(view, R.id.gird_index_home_pick_modules_act_cabinet, "field 'gird_index_home_pick_modules_act_cabinet'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, holder code that touches these fields would find null views.
        target.linear_index_home_pick_modules_act_cabinet_base = null;
        target.Linear_index_home_pick_modules_act_cabinet_item_base = null;
        target.img_act_cabinet_top = null;
        target.linear_index_home_pick_modules_act_cabinet_gird_base = null;
        target.gird_index_home_pick_modules_act_cabinet = null;
    }
}
