/*
 * Butter Knife binder for HomeModulesEmptyVH: bind assigns the single frame by id, and unbind
 * nulls it.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModulesEmptyVH$$ViewBinder<T extends HomeModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Throws if the id is missing or the view is not a FrameLayout.
        target.frame_empty_base = finder.castView(finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
