/*
 * Butter Knife binder for HomeModuleNewsFlashVH. bind looks up each of the holder's five annotated
 * views by id in source and assigns it to its field, and unbind sets the same five fields back to
 * null.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleNewsFlashVH$$ViewBinder<T extends HomeModuleNewsFlashVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is not in the layout, and castView checks that the
        // view fits the field's type. The quoted field name is used only in the error message.
        target.linear_index_home_pick_modules_news_flash_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'"), R.id.linear_index_home_pick_modules_news_flash_base, "field 'linear_index_home_pick_modules_news_flash_base'");
        // This field is typed as plain View, so the lookup result is assigned without castView.
        target.v_index_home_pick_modules_guidance_cut_news_flash = finder.findRequiredView(source, R.id.v_index_home_pick_modules_guidance_cut_news_flash, "field 'v_index_home_pick_modules_guidance_cut_news_flash'");
        target.relative_home_modules_news_flash_base = finder.castView(finder.findRequiredView(source, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'"), R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
        target.image_news_flash_logo = finder.castView(finder.findRequiredView(source, R.id.image_news_flash_logo, "field 'image_news_flash_logo'"), R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
        target.index_home_pick_modules_flash_view = finder.castView(finder.findRequiredView(source, R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'"), R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the holder must not touch these views until it is bound again.
        target.linear_index_home_pick_modules_news_flash_base = null;
        target.v_index_home_pick_modules_guidance_cut_news_flash = null;
        target.relative_home_modules_news_flash_base = null;
        target.image_news_flash_logo = null;
        target.index_home_pick_modules_flash_view = null;
    }
}
