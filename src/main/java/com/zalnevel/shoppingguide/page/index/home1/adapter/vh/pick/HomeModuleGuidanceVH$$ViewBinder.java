/*
 * Attaches the three views of a HomeModuleGuidanceVH (a frame, a linear container and the grid) by
 * looking up each id in source, requiring it and casting it to the field's type. unbind clears the
 * same three fields to null.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleGuidanceVH$$ViewBinder<T extends HomeModuleGuidanceVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        //首页_精选_引导区Module
        target.frame_index_home_pick_modules_guidance_base = finder.castView(finder.findRequiredView(
                source, R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'"),
                R.id.frame_index_home_pick_modules_guidance_base, "field 'frame_index_home_pick_modules_guidance_base'");

        // The field names drop the index_home_pick part that the ids carry. So
        // linear_home_modules_guidance_base reads the id
        // linear_index_home_pick_modules_guidance_base, and the grid field follows the same rule.
        target.linear_home_modules_guidance_base = finder.castView(finder.findRequiredView(
                source, R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'"),
                R.id.linear_index_home_pick_modules_guidance_base, "field 'linear_home_modules_guidance_base'");

        target.gird_home_modules_guidance = finder.castView(finder.findRequiredView(
                source, R.id.gird_index_home_pick_modules_guidance, "field 'gird_home_modules_guidance'"),
                R.id.gird_index_home_pick_modules_guidance, "field 'gird_home_modules_guidance'");


    }

    @Override
    public void unbind(T target) {

        //首页_精选_引导区Module
        target.frame_index_home_pick_modules_guidance_base = null;
        target.linear_home_modules_guidance_base = null;
        target.gird_home_modules_guidance = null;


    }

}
