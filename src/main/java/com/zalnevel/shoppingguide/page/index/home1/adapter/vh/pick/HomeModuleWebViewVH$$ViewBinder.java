/*
 * Butter Knife binder for HomeModuleWebViewVH. bind assigns the container and the web view by id,
 * and unbind nulls both.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

import im.delight.android.webview.AdvancedWebView;

public class HomeModuleWebViewVH$$ViewBinder<T extends HomeModuleWebViewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Throws if either id is missing or the view's type does not match its field.
        target.linear_index_home_modules_web_view_base = finder.castView(finder.findRequiredView(source, R.id.linear_index_home_modules_web_view_base, "field 'linear_index_home_modules_web_view_base'"), R.id.linear_index_home_modules_web_view_base, "field 'linear_index_home_modules_web_view_base'");
        target.web_index_home_modules_web_view = finder.castView(finder.findRequiredView(source, R.id.web_index_home_modules_web_view, "field 'web_index_home_modules_web_view'"), R.id.web_index_home_modules_web_view, "field 'web_index_home_modules_web_view'");
    }

    @Override
    public void unbind(T target) {
        // The web view itself is not destroyed here; only the reference is dropped.
        target.linear_index_home_modules_web_view_base = null;
        target.web_index_home_modules_web_view = null;
    }
}
