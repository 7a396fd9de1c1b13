/*
 * Row holder for the home page's news flash module. The constructor binds the views and keeps the
 * activity along with its application context. bindData stores the row position and the module
 * payload, then calls updateView. updateView styles the container from the position and, when the
 * payload has items, initialises the flipping news view with the interval and the list. At -1 it
 * uses one background, a 10dp top margin and no divider; at any other position it uses another
 * background, no margin and a visible divider.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MNewsFlashData;
import com.zalnevel.shoppingguide.page.index.home1.view.IndexHomeModuleNewsFlashView;
import com.zalnevel.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块-新闻快报模块
 */
public class HomeModuleNewsFlashVH extends RecyclerView.ViewHolder {
    /* 布局相关 */
    @Bind(R.id.relative_home_modules_news_flash_base)
    RelativeLayout relative_home_modules_news_flash_base;//模块整体布局
    @Bind(R.id.image_news_flash_logo)
    ImageView image_news_flash_logo;
    @Bind(R.id.index_home_pick_modules_flash_view)
    IndexHomeModuleNewsFlashView index_home_pick_modules_flash_view;//首页精选模块-跑马灯
    //精选模块布局
    @Bind(R.id.linear_index_home_pick_modules_news_flash_base)
    LinearLayout linear_index_home_pick_modules_news_flash_base;//新闻快报布局
    //引导分割线
    @Bind(R.id.v_index_home_pick_modules_guidance_cut_news_flash)
    View v_index_home_pick_modules_guidance_cut_news_flash;
    /* 数据相关 */
    private String moduleTitle;
    private HomePickData pickData;
    private Context context;
    private Activity activity;

    private MNewsFlashData newsFlashData;
    private List<MNewsFlashData.NewsFlashItem> newsFlashItems = new ArrayList<>();
    /**
     * Held in seconds and converted to milliseconds when passed to the flip view.
     */
    private int flipperTime = 0;
    private int itemIndex;
    /**
     * Starts at -1, which selects the first styling branch, and is replaced on each bindData call.
     */
    private int position = -1;

    public HomeModuleNewsFlashVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * 更新视图
     */
    private void updateView() {
        if (newsFlashData != null) {
            // Both branches set the margin, background and divider, so a recycled holder never
            // keeps the styling from an earlier position.
            if (position == -1) {
                linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
                v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.GONE);

                // The cast assumes the container's parent is a FrameLayout; any other parent
                // throws ClassCastException.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
                lp.setMargins(0, DensityUtil.dip2px(10.0), 0, 0);
                linear_index_home_pick_modules_news_flash_base.setLayoutParams(lp);

            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
                lp.setMargins(0, DensityUtil.dip2px(0.0), 0, 0);
                linear_index_home_pick_modules_news_flash_base.setLayoutParams(lp);
                linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_bottom);
                v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.VISIBLE);
            }
            // A value of 3 gives a 3000 ms flip interval, and 0 gives 0 ms.
            flipperTime = newsFlashData.getFlipperTime();
            newsFlashItems = newsFlashData.getNewsFlashItemList();
            // A null or empty list skips the flip setup, so a recycled row keeps whatever the
            // flash view showed before.
            if (newsFlashItems != null && newsFlashItems.size() > 0) {
                index_home_pick_modules_flash_view.init(activity, flipperTime * 1000);//多少秒后翻页
                // Display always starts at the first item on each bind.
                index_home_pick_modules_flash_view.setData(newsFlashItems, 0);
                // Expects init to have set an in-animation, since the result is dereferenced
                // directly. Each bind replaces the listener with one that does nothing.
                index_home_pick_modules_flash_view.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Each bind installs a listener that overrides no methods.
                index_home_pick_modules_flash_view.setOnItemClickListener(new IndexHomeModuleNewsFlashView.ItemClickListener() {

                });
            }
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePickData homePickData, int position, int itemIndex) {
        // 数据赋值
        this.itemIndex = itemIndex;
        // Stored before updateView runs, because updateView reads it to choose the styling.
        this.position = position;
        this.pickData = homePickData;
        // 尝试获取传递的数据
        try {
            moduleTitle = this.pickData.getModuleTitle();
            // If pickData is null or the payload is not an MNewsFlashData, the exception is
            // swallowed and newsFlashData keeps its value from the previous bind.
            newsFlashData = (MNewsFlashData) this.pickData.getModuleData();
        } catch (Exception e) {
        }
        // 刷新视图
        updateView();
    }

}
