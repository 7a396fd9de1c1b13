/*
 * Connects the three views of the activity-poster row to the holder's fields: bind looks up each
 * id in the source, fails if it is missing, and casts the view to the field's type, while unbind
 * sets the same three fields back to null. ButterKnife.bind in the holder's constructor drives
 * bind.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

/**
 * 首页-推荐模块——活动海报位
 */
public class HomeModuleActPosterVH$$ViewBinder<T extends HomeModuleActPosterVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, naming the quoted field in its message;
        // castView then turns the view into the field's LinearLayout or ImageView type.
        target.linear_index_home_pick_modules_act_cabinet_base = finder.castView(finder.findRequiredView(source,
                R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'"),
                R.id.linear_index_home_pick_modules_act_cabinet_base, "field 'linear_index_home_pick_modules_act_cabinet_base'");
        target.Linear_index_home_pick_modules_act_cabinet_item_base = finder.castView(finder.findRequiredView(source,
                R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'"),
                R.id.Linear_index_home_pick_modules_act_cabinet_item_base, "field 'Linear_index_home_pick_modules_act_cabinet_item_base'");
        target.img_act_cabinet_top = finder.castView(finder.findRequiredView(source,
                R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'"),
                R.id.img_act_cabinet_top, "field 'img_act_cabinet_top'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields meets null.
        target.linear_index_home_pick_modules_act_cabinet_base = null;
        target.Linear_index_home_pick_modules_act_cabinet_item_base = null;
        target.img_act_cabinet_top = null;
    }
}
