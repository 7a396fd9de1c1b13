/*
 * Runs the home screen: a tab strip and view pager, a category grid that drops down over the
 * pager, a search bar, a sign-in entry, floating buttons and a network-error panel. inflateLayout
 * finds most views into static fields, onCreateView then binds the annotated fields, and initViews
 * needs both, plus the presenter from createPresenter, before it can set up tabs, start the loads
 * and attach click handlers. The presenter gets this fragment as its IndexHomeView and reads the
 * views back through the getters, while the static getters let other classes reach the same views
 * without an instance. Opening and closing the category overlay all goes through
 * toggleCategoryPop, which keeps categoryState, isCategoryOpen, the overlay's visibility and the
 * floating views in step.
 */
package com.zalnevel.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.aapush.bean.IntentDataBean;
import com.zalnevel.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.page.point.SignInActivity;
import com.zalnevel.shoppingguide.stats.report.StatsReporter;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.zalnevel.shoppingguide.ui.widget.HackyViewPager;
import com.zalnevel.shoppingguide.ui.widget.MyGridView;
import com.zalnevel.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.intent.IntentUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;

/**
 * 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment
      implements View.OnClickListener, IndexHomeView
  {
    /**
     * Set to the presenter in createPresenter, so it is null until then; onVisible and onInvisible
     * check it before use.
     */
    private IndexHomeVisibilityListener visibilityListener;

    /**
     * Public and static; onDestroyView resets it to false.
     */
    public static boolean isHomeActive = false;

    // 首页 - 搜索栏
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;  //搜索栏
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;    //推荐搜索-搜索词显示
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;

    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    //首页bannerV布局
    @Bind(R.id.v_p_holder)
    View v_p_holder;

    // 首页 - 超值攻略
    private static LinearLayout strategyBase;//超值攻略的layout 的布局
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base; //超值攻略
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;//攻略入口的layout
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    // 首页 - 分类导航栏
    private static View bannerBackground;
    private static View backgroundNormal;
    private static View backgroundSecondary;
    private static LinearLayout pickFixationBase1, pickFixationBase2;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    private static TextView floatNumCurrent, floatNumTotal;
    private static LinearLayout floatBtnNum, floatBtnToTop;
    private static RelativeLayout floatBtn;

    private static LinearLayout pickFixationBase3;
    /**
     * The last show or dismiss animation loaded by toggleCategoryPop.
     */
    private static Animation animation;

    /**
     * Public and static so other classes can switch pages; onNewIntent and switchPage drive it
     * directly.
     */
    public static HackyViewPager viewPager;
    private static MyGridView categoryGrid;
    private static View lineSnapTop;
    private static View lineSnapBottom;

    private CustomTabLayout         tabLayout;
    private static LinearLayout     categoryPopBase;

    private static LinearLayout     categoryPickRemind;
    private static ImageView        categoryPickPic;

    /**
     * 0 while the category overlay is closed and 1 while it is open; the open-button click in
     * initViews chooses between opening and closing by this value.
     */
    private static int              categoryState;
    // 底部浮动栏
    @Bind(R.id.linear_float_close)
    LinearLayout   linearFloatClose; //广告位关闭  底部广告图关闭按钮
    @Bind(R.id.image_float_index_ad)
    ImageView      imageFloatContent;//底部广告图

    /* 首页 - 拖拽图标 */
    static LinearLayout dragFloatView;

    /* 网络异常界面 */
    private static          View      categoryCloseView;   //导航栏 关闭按钮
    @Bind(R.id.linear_net_error_reload)
    LinearLayout      linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView          tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button            btnErrorReload;

    /**
     * Static and shared with the static methods toggleCategoryPop, refreshCategories and
     * handleBackKey; each createPresenter replaces it with a new presenter bound to the new
     * fragment.
     */
    private static IndexHomePresenter presenter;

    /**
     * Set on every toggleCategoryPop call, even a close while the overlay is already hidden, so it
     * follows the last request, not what is on screen.
     */
    public static boolean isCategoryOpen = false;
    ///////////////////////////////////////////////////////////////////////////
    // System/LifeCycle Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 实例化
     *
     * @param tag
     */
    public static IndexHomeNewFragment newInstance(String tag) {
      // The tag travels in the arguments Bundle under the key "tag", so a fragment rebuilt by the
      // system still has it.
      Bundle bundle = new Bundle();
      bundle.putString("tag", tag);
      IndexHomeNewFragment fragment = new IndexHomeNewFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * 关联Activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Context activity) {
      super.onAttach(activity);

    }

    /**
     * 推送
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
      LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
      // Both the INTENT_FROM_TYPE string and the serialized intentBean must be present; if either
      // is missing the intent is ignored.
      String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
      IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
      LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
      if (intentFromType != null && intentBean != null) {
        int pushType = intentBean.getType();
        // Type 6 closes the category overlay first, so the URL is not opened with the grid still
        // covering the screen.
        if (pushType == 6) {    //自定义链接跳转
          String urlCustom = intentBean.getUrl();
          toggleCategoryPop(false);
          presenter.openUrl(urlCustom);
        } else if (pushType == 13) {
          viewPager.setCurrentItem(0, false);
          presenter.selectTab(0).handleIntent(intent);
        }
      }
    }

    @Override
    public View getHolderView() {
      return v_p_holder;
    }

    @Override
    public LinearLayout getStrategyContainer() {
      return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
      return linear_index_home_strategy_btn;
    }

    @Override
    public Fragment asFragment() {
      return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
      return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
      return linearErrorReload;
    }

    @Override
    public LinearLayout getDragFloatContainer() {
      return dragFloatView;
    }

    @Override
    protected void onFirstVisible() {
    }

    /**
     * Runs each time the page becomes visible: it sets the tracking value to an empty string,
     * resumes the presenter and tells the listener.
     */
    @Override
    protected void onVisible() {
      super.onVisible();
      PageTrackUtil.setV2Track(getContext(), "");
      // Any exception from presenter.resume is caught and dropped, so the listener below is still
      // told the page is visible.
      try {
        presenter.resume();
      } catch (Exception e) {

      }
      if (visibilityListener != null) {
        visibilityListener.onVisibilityChanged(true);
      }
    }

    @Override
    protected void onInvisible() {
      super.onInvisible();
      if (visibilityListener != null) {
        visibilityListener.onVisibilityChanged(false);
      }
      // isVisibleToUser comes from the base class; the log line is written only while it is true.
      if (isVisibleToUser) {
        LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
      }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
      // 初始化TabLayout
      frame_index_home_tab_base.addView(LayoutInflater
            .from(getActivity())
            .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
      // 设置视图样式
      tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
      // The negative scroll offset of 28 dp is passed to the tab layout along with equal text
      // sizes of 14.
      tabLayout.setTabTextSize(14f, 14f);
      tabLayout.setScrollOffset(-DensityUtil.dp2px(28.0));
      ///////////////////////////////////////////////////////////////////////
      // 初始化数据
      presenter.refresh();
      presenter.loadStrategy();  // 加载超值攻略
      presenter.loadPick();     // 加载首页分类导航栏
      presenter.loadFloat();

      // 初始化交互
      linear_index_home_search_base.setOnClickListener(this);  //搜索栏-点击事件
      relative_index_home_sign_base.setOnClickListener(this);  //首页领券 签到 点击事件

      // Resets the button icon and state to closed, matching an overlay that starts hidden.
      categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn); //导航栏的按钮
      categoryState = 0;
      // Both the close view and a tap on the overlay's background area close the overlay.
      categoryCloseView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggleCategoryPop(false);
        }
      });
      categoryPopBase.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggleCategoryPop(false);
        }
      });
      linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // State 0: the grid is filled and its item listener set before the overlay opens. State
          // 1: the overlay closes and the pager is made unfocusable; any other value is ignored.
          if (categoryState == 0) {
            setupCategoryGrid();
            toggleCategoryPop(true);
          } else if (categoryState == 1) {
            toggleCategoryPop(false);
            viewPager.setFocusable(false);
          }
        }
      });
      viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          // Page 0 shows white text with the second background and third pick bar fully
          // transparent; any other page uses the color_white_70 text and makes them opaque. For
          // example, moving from page 0 to page 2 sets alpha 1f, and moving back sets 0f.
          if (position == 0) {
            tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
            setBackgroundAlpha(0f);
          } else {
            tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
            setBackgroundAlpha(1f);
          }
        }
      });
      linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The tab strip is scrolled back to its start before page 0 is shown, so the first tab
          // is in view.
          tabLayout.scrollTo(0, 0);
          switchPage(0);
        }
      });
      gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
      // 网络异常界面重试
      setupNetErrorReload();
    }

    /**
     * 切换页面
     *
     * @param position
     */
    private void switchPage(int position) {
      // The overlay is closed before the animated page change, so the pager is not left under the
      // grid.
      toggleCategoryPop(false);
      viewPager.setCurrentItem(position, true);
    }

    /**
     * 网络异常界面点击事件注册
     */
    public void setupNetErrorReload() {
      // Only the settings link is wired here; the error panel itself is given to the presenter
      // through getErrorReloadLayout.
      tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          IntentUtil.openNetSetting(getActivity());
        }
      });
    }

    /**
     * 布局填充【重写】：fragment
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // rootView is the base class field; every later findViewById here searches this freshly
      // inflated layout.
      rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
      bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
      backgroundNormal = rootView.findViewById(R.id.v_home_all_bac_nor);
      backgroundSecondary = rootView.findViewById(R.id.v_home_all_bac_nor1);
      pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
      pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
      pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
      // Called once the views it changes are found, so a new layout starts in the page-0 look that
      // onPageSelected(0) also sets.
      setBackgroundAlpha(0f);

      lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
      lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
      strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
      categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base); //导航栏
      categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);    //导航栏
      categoryCloseView = rootView.findViewById(R.id.index_home_v_pop_close);     //导航栏 close
      viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
      categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);    //导航栏
      categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
      floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
      floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
      floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
      floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
      floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
      dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * 创建Presenter
     */
    @Override
    public void createPresenter() {
      // The presenter is built with this fragment as its view, and the same object then acts as
      // the visibility listener, so its type implements IndexHomeVisibilityListener.
      presenter = new IndexHomePresenter(this);
      visibilityListener = presenter;
    }

    /**
     * 获取Activity
     *
     * @return
     */
    @Override
    public Activity getHostActivity() {
      return hostActivity;
    }

    @Override
    public HackyViewPager getViewPager() {
      return viewPager;
    }

    @Override
    public MyGridView getCategoryGrid() {
      return categoryGrid;
    }

    /* s-------------------------------- View Utils -------------------------------- s */

    /**
     * 背景切换
     *
     * @param alpha
     */
    private static void setBackgroundAlpha(float alpha) {
      // If this runs before inflateLayout, both views are null and the NullPointerException is
      // caught and dropped.
      try {
        backgroundSecondary.setAlpha(alpha);
        pickFixationBase3.setAlpha(alpha);
      } catch (Exception e) {
      }
    }

    /**
     * These static getters return null until inflateLayout has run and then return the views from
     * the most recent layout.
     */
    public static View getBannerBackground() {
      return bannerBackground;
    }

    public static View getBackgroundNormal() {
      return backgroundNormal;
    }

    public static View getPickFixationBase1() {
      return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
      return pickFixationBase2;
    }

    public static View getLineSnapTop() {
      return lineSnapTop;
    }

    public static View getLineSnapBottom() {
      return lineSnapBottom;
    }

    public static View getStrategyBase() {
      return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
      return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
      return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
      return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
      return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
      return floatNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
      return floatBtnToTop;
    }

    private static void toggleCategoryPop(boolean value) {
      isCategoryOpen = value;
      // Opening swaps in the close icon, shows the overlay and starts the show animation on the
      // grid, sets state 1, and hides both floating views so they do not sit over the grid.
      if (value) {
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
        categoryPopBase.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
        categoryGrid.startAnimation(animation);
        categoryPickRemind.setVisibility(View.VISIBLE);
        categoryState = 1;

        floatBtn.setVisibility(View.GONE);
        dragFloatView.setVisibility(View.GONE);
      } else {
        // The icon is reset even when the overlay is hidden; the rest of closing runs only when
        // the overlay is on screen.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        if (categoryPopBase.isShown()) {
          // Closing shows the drag view again but does not restore floatBtn, which opening hid.
          dragFloatView.setVisibility(View.VISIBLE);
          animation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
          categoryGrid.startAnimation(animation);
          animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
              categoryPickRemind.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              categoryCloseView.setClickable(true);
              categoryPopBase.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
          });
          // State goes to 0 at once, not when the animation ends, so a click on the open button
          // during the animation takes the open branch.
          categoryState = 0;
        }
      }
    }

    public static void refreshCategories() {
      presenter.refresh();
    }

    /**
     * 返回键：分类弹层显示时将其关闭；其他按键一律返回true
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
      // Example: a back key with the overlay showing closes it and returns true; a back key with
      // it hidden returns false, leaving back to the caller; any other key returns true.
      boolean consume = true;
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (categoryPopBase.isShown()) {
          toggleCategoryPop(false);
        } else {
          consume = false;
        }
      }
      return consume;
    }

    /**
     * 实现滑动点击事件
     */
    private void setupCategoryGrid() {
      // Called on every open, so the categories are requested again and the item listener is
      // reattached each time.
      presenter.loadCategories();

      categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The tapped grid position is used directly as the pager page index, so item 3 selects
          // page 3.
          switchPage(position);
          floatBtn.setVisibility(View.GONE);
        }
      });
    }

  /**
   * 首页顶部搜索栏
   */
  private void openSearch ()
  {
    toggleCategoryPop(false);
    presenter.search();
  }
  /* e-------------------------------- View Utils -------------------------------- e */
  /* s-------------------------------- Event/Click Methods -------------------------------- s */
    @Override
    public void onClick(View view) {
      // Only the search bar and the sign-in area are registered with this listener in initViews;
      // other ids fall through to default.
      switch (view.getId()) {
        case R.id.linear_index_home_search_base:
          openSearch();
          break;
        case R.id.relative_index_home_sign_base:
          openSignIn();
          break;
        default:
          break;
      }
    }
  /* e-------------------------------- Event/Click Methods -------------------------------- e */

  /**
   * 签到或签到中心
   */
  private void openSignIn ()
  {
    toggleCategoryPop(false);
    // Logged-in users go to the sign-in page and others to the login page; both are started from
    // hostActivity after the overlay is closed.
    if (LoginUtil.isLogin(getContext())) {
      Intent intentSignIn = new Intent(getContext(), SignInActivity.class);
      hostActivity.startActivity(intentSignIn);
    } else {
      Intent intentSignIn = new Intent(getContext(), UserLoginActivity.class);
      hostActivity.startActivity(intentSignIn);
    }
  }
    /* s-------------------------------- Life cycle Methods -------------------------------- s */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The layout comes from the base class; binding after it fills the annotated fields from
      // that layout.
      View view = super.onCreateView(inflater, container, savedInstanceState);
       ButterKnife.bind(this, view);
      LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
      return view;
    }

    @Override
    public void onPause() {
      super.onPause();
      LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // unbind clears only the annotated fields; the static views and presenter keep their values
      // after the view is destroyed.
      ButterKnife.unbind(this);
      StatsReporter.report("-1");
      isHomeActive = false;
      LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }
    /* e-------------------------------- Life cycle Methods -------------------------------- e */

    @Override
    public LinearLayout getFloatClose() {
      return linearFloatClose;
    }

    @Override
    public ImageView getFloatContent() {
      return imageFloatContent;
    }

    @Override
    public LinearLayout getNotSignBase() {
      return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
      return linear_index_home_sign_base;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
      return relative_index_home_sign_base;
    }

    /**
     * 返回主页搜索框内热门文字
     *
     * @return
     */
    @Override
    public TextView getSearchRecommend() {
      return tv_index_home_search_recommend;
    }

    /**
     * The presenter implements this; onVisible passes true and onInvisible passes false.
     */
    public interface IndexHomeVisibilityListener {
      void onVisibilityChanged(boolean visible);
    }
  }
