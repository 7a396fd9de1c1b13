/*
 * Butter Knife binder for HomeModuleRecommendTitleNewVH. bind assigns the holder's two annotated
 * views by id, and unbind nulls them.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Throws if the id is missing from the layout or the view is not a RelativeLayout.
        target.relative_index_home_modules_recommend_title_base = finder.castView(finder.findRequiredView(source, R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'"), R.id.relative_index_home_modules_recommend_title_base, "field 'relative_index_home_modules_recommend_title_base'");
        target.tv_home_modules_recommend_title = finder.castView(finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'"), R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references so the holder no longer holds the row's views.
        target.relative_index_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
    }
}
