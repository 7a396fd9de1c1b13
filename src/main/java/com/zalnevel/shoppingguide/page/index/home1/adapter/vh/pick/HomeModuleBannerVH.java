/*
 * Holds a ConvenientBanner carousel row whose turning can be paused and resumed. A pause records
 * the current page, so the next resume can return to it.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app1212935.R;

/**
 * 首页-分组 轮播图1
 */
public final class HomeModuleBannerVH extends RecyclerView.ViewHolder implements View.OnClickListener {

  @Bind(R.id.banner_bac)
  View           banner_bac;
  @Bind(R.id.linear_index_home_pick_modules_banner_base)
  LinearLayout   bannerBase;
  // 轮播图
  @Bind(R.id.index_home_pick_modules_banner)
  ConvenientBanner topBanner;
  // 暂停时记录的当前页
  private int currentPosition;

  /**
   * 恢复或暂停轮播
   * @param isPlaying
   */

  public void setPlaying(boolean isPlaying) {

    // Resuming restarts turning at 4000 ms and jumps to the page saved by the last pause, or to
    // page 0 if it was never paused.
    if (isPlaying) {
      topBanner.startTurning(4000L);
      topBanner.setcurrentitem(currentPosition);
    } else {
      topBanner.stopTurning();
      currentPosition = topBanner.getCurrentItem();
    }
  }

  /**
   * 构造方法
   */
  protected HomeModuleBannerVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }
}
