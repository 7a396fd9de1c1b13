/*
 * Links HomeModuleBannerVH's background view, outer LinearLayout and ConvenientBanner to its
 * fields when the holder's constructor calls ButterKnife.bind; unbind clears the same three.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class HomeModuleBannerVH$$ViewBinder<T extends HomeModuleBannerVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // banner_bac needs no cast, since its field is a plain View; findRequiredView throws if the id
    // is absent.
    target.banner_bac = finder.findRequiredView(source,
            R.id.banner_bac, "field 'banner_bac'");

    target.bannerBase = finder.castView(finder.findRequiredView(source,
                    R.id.linear_index_home_pick_modules_banner_base, "field 'bannerBase'"),
            R.id.linear_index_home_pick_modules_banner_base,
            "field 'bannerBase'");
    // 轮播图
    target.topBanner = finder.castView(finder.findRequiredView(source,
                    R.id.index_home_pick_modules_banner, "field 'topBanner'"),
            R.id.index_home_pick_modules_banner, "field 'topBanner'");
  }

  @Override
  public void unbind(T target) {
    target.banner_bac = null;
    target.bannerBase = null;
    target.topBanner = null;
  }
}
