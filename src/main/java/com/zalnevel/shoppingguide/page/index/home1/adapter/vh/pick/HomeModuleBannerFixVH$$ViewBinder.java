/*
 * Links the carousel holder's three bound views. bind finds each required id in the source and
 * casts bannerBase and topBanner to their field types, while banner_banner stays a plain View;
 * unbind nulls the same three.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleBannerFixVH$$ViewBinder<T extends HomeModuleBannerFixVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A missing id throws, and the message names the quoted field.
    target.banner_banner = finder.findRequiredView(source,
        R.id.banner_banner, "field 'banner_banner'");

    target.bannerBase = finder.castView(finder.findRequiredView(source,
        R.id.linear_index_home_pick_modules_banner_base, "field 'bannerBase'"),
        R.id.linear_index_home_pick_modules_banner_base,
        "field 'bannerBase'");
    // 轮播图
    target.topBanner = finder.castView(finder.findRequiredView(source,
        R.id.index_home_pick_modules_banner_fix, "field 'topBanner'"),
        R.id.index_home_pick_modules_banner_fix, "field 'topBanner'");
  }

  /**
   * Only the bound views are nulled; bannerNormal, looked up in the constructor, keeps its view.
   */
  @Override
  public void unbind(T target) {
    target.banner_banner = null;
    target.bannerBase = null;
    target.topBanner = null;
  }
}
