/*
 * Drives the top carousel row of the home recommend list. bind pulls MTopBannerData out of
 * HomePickData. bindBanner sizes the views from the data's width and height, paints the background
 * with actColor and calls setupTopBanner. setupTopBanner gives the items to the Banner, loads each
 * picture with rounded corners, sends taps through JumpHandler and, as pages scroll, blends the
 * background between the colours of adjacent items. Unless the data has an activity, each blended
 * colour also goes to the BannerColorListener. The constructor must run first, since it binds the
 * views and stores the context, activity and callback.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.callback.BannerColorListener;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MTopBannerData;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 首页-分组 轮播图1
 */
public final class HomeModuleBannerFixVH extends RecyclerView.ViewHolder implements View.OnClickListener {

  @Bind(R.id.banner_banner)
  View  banner_banner;
  @Bind(R.id.linear_index_home_pick_modules_banner_base)
  LinearLayout  bannerBase;
  // 轮播图
  @Bind(R.id.index_home_pick_modules_banner_fix)
  Banner topBanner;
  int lastPageIndex = 0;

  /**
   * This holder's own background view, sized together with banner_banner.
   */
  public View bannerNormal;

  private Context               appContext;
  private Activity              activity;
  private BannerColorListener colorCallback;
  private int                   selectedIndex     = 0;
  private int                    lastSelectedIndex = -1;
  private boolean                haveAct           = false;
  private int                    actColor          = 1;
  private List<String> colorList;

  /**
   * 构造方法
   * @param itemView
   * @param activity
   * @param colorCallback
   */
  public HomeModuleBannerFixVH(View itemView, Activity activity, BannerColorListener colorCallback) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    bannerNormal = itemView.findViewById(R.id.banner_nor);
    // activity must be non-null; its application context serves image loads and the fallback
    // colour resource.
    appContext = activity.getApplicationContext();
    this.activity = activity;
    this.colorCallback = colorCallback;
  }

  private void bindBanner() {

    // With no banner data, nothing is sized or started, and the views keep any state from an
    // earlier bind.
    if (bannerData != null) {

      // 720 × 300 is the fallback size, and a 0 from the data replaces only that one side.
      bannerWidth = 720;
      bannerHeight = 300;
      int dataWidth = bannerData.getWidth();
      int dataHeight = bannerData.getHeight();
      if (dataWidth != 0) {
        bannerWidth = dataWidth;
      }
      if (dataHeight != 0) {
        bannerHeight = dataHeight;
      }
      // 设置尺寸
      setBannerParams(bannerWidth, bannerHeight);

      // 获取轮播图数据
      bannerItems = bannerData.getBannerItemList();

      colorList = bannerData.getBannerColorList();

      // 是否携带活动
      haveAct = bannerData.getHaveAct();

      // 获取背景色
      actColor = bannerData.getActColor();

      // 背景色
      banner_banner.setBackgroundColor(actColor);
      //轮播图
      setupTopBanner();
    }
  }

  private void setupTopBanner() {
    // 轮播图数据存在
    if (bannerItems != null && bannerItems.size() > 0) {
      // 是否多个轮播图
      if (bannerItems.size() > 1) {
        // Only a banner of more than one picture plays on by itself.
        topBanner.isAutoPlay(true);
        topBanner.setIndicatorGravity(6);
      } else {
        topBanner.isAutoPlay(false);
      }
      topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // Here positionOffset is the scroll offset, so anything above 1 is skipped before it can be
          // used as a blend ratio.
          if(positionOffset>1){
            return;
          }

          // Maps the pager position to an item index. With three items, position 0 gives 3 and so
          // currentIndex 0, position 2 gives 2, and position 4 exceeds 3, becomes 1 and gives
          // currentIndex 1.
          int index = position==0?bannerItems.size():position;
          // 获取当前轮播图列表数据位置
          index = index > bannerItems.size() ? 1 : index;
          int currentIndex = index % bannerItems.size();
          // 获取背景色
          int startColor = parseColor(bannerItems.get(currentIndex).getBannerColor());
          int nextIndex = currentIndex + 1;
          // 控制越界
          if (nextIndex == bannerItems.size()) {
            nextIndex = 0;
          }
          // 获取下一位背景色
          int endColor = parseColor(bannerItems.get(nextIndex).getBannerColor());
          // 动态变化——开始色、结束色、当前色位置
          int color = ColorUtils.blendARGB(startColor, endColor, positionOffset);
          applyBackgroundColor(color);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
      // 设置轮播图数据
      topBanner.setImages(bannerItems);
      // 设置图片加载器
      topBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
        @Override
        public void displayImage(Context context, Object item, ImageView view) {
          // The padding is 10dp on the left, top and right and 0 at the bottom, and it is set
          // again on every load.
          view.setPadding(DensityUtil.dp2px(10.0), DensityUtil.dp2px(10.0), DensityUtil.dp2px(10.0), 0);

          // 获取当前轮播图数据对象
          String path = ((MTopBannerData.BannerItem) item).getBannerImgUrl();
          ImageLoader.loadCornerImage(appContext, path, 0, DensityUtil.dp2px(5.0),
                  GlideLoadOptions.CornerMode.ALL, view);
        }
      });
      // 点击事件
      topBanner.setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
          JumpBean jumpBean = bannerItems.get(position).getJumpBean();
          if (jumpBean != null) {
            JumpHandler.jump(jumpBean, "home_banner", activity);
          }
        }
      });
      // Pages turn every 4000 ms while auto play is on; start comes after every setting above.
      topBanner.setDelayTime(4000);
      topBanner.start();
    }
  }

  private int parseColor(String source) {
    // The colour resource is the fallback for a null, empty or unparsable string.
    int baseColor = appContext.getResources().getColor(R.color.color_setting_logout);
    if (!TextUtils.isEmpty(source)) {
      try {
        baseColor = Color.parseColor(source);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return baseColor;
  }

  /**
   * 设置轮播图宽高比例
   */
  private void setBannerParams(int bannerWidth, int bannerHeight) {
    LogUtil.log("HomeModuleBannerVH-setBannerParams-api-width--height->" + bannerWidth + "x" + bannerHeight);
    int deviceWidth = DensityUtil.getScreenWidth();
    // The banner spans the full screen width here, with no side margin. Example: a 1080 px screen
    // and the 720 × 300 fallback give a scale of 1.5, and round(450 + 0.5) = 451.
    double widthScale = deviceWidth / (1.0f * bannerWidth); // 设备宽度缩放系数
    LogUtil.log("HomeModuleBannerVH-setBannerParams-widthAfter-mul->" + deviceWidth + "x" + widthScale);
    int bannerHeightAfter = (int) Math.round(bannerHeight * widthScale + 0.5);

    //设置尺寸
    //内容高度
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The two background views take three quarters of that height, so (int) 338.25 = 338 in the
    // example. Both share one LayoutParams instance, so a later change to it resizes both.
    layoutParams.height = (int) (bannerHeightAfter * 0.75);
    banner_banner.setLayoutParams(layoutParams);
    bannerNormal.setLayoutParams(layoutParams);

    //    外部视图高度
    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The outer container and the Banner itself both get the full scaled height.
    layoutParams1.height = bannerHeightAfter;
    bannerBase.setLayoutParams(layoutParams1);

//  顶部视图高度
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams2.height = bannerHeightAfter;
    LogUtil.log("HomeModuleBannerVH-setBannerParams-height--heightAfter-->" + bannerHeight + "x" + bannerHeightAfter);
    topBanner.setLayoutParams(layoutParams2);
  }


  /**
   * 设置平滑过渡
   * @param bgColor
   */
  private void applyBackgroundColor(int bgColor) {

    // When the data has an activity, scrolling changes neither the background nor the callback;
    // otherwise colorCallback must be non-null.
    if (!haveAct) {
      banner_banner.setBackgroundColor(bgColor);
      colorCallback.onColorChanged(bgColor);
    }

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }

  /********************************
   ************ Data - Start *****
   ******************************/
  // 首页推荐数据模型(包含多个模块)
  private HomePickData pickData;
  // 模块标题
  private String moduleTitle;
  // 轮播图数据模型
  private MTopBannerData bannerData;
  // 轮播图-Items数据模型
  private List<MTopBannerData.BannerItem> bannerItems;
  // 模块位置
  private int position;
  // 轮播图-宽
  private int bannerWidth;
  // 轮播图-高
  private int bannerHeight;

  public void bind(HomePickData pickData, int position) {
    this.position = position;
    this.pickData = pickData;
    // A dropped exception leaves bannerData at its value from an earlier bind. bindBanner still
    // runs and does its own null check.
    try {
      moduleTitle = this.pickData.getModuleTitle();
      bannerData = (MTopBannerData) this.pickData.getModuleData();
    } catch (Exception e) {
    }
    bindBanner();
  }
}
