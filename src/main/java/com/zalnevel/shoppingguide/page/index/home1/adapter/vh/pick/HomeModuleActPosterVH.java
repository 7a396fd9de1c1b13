/*
 * Renders the activity-poster row of the home recommend list. bind takes the module data out of
 * HomePickData, and when it is an MPosterActBean holding a poster, the row is sized to the screen,
 * the poster loads with 5dp rounded corners, and a tap on the row passes the poster's JumpBean to
 * JumpHandler. The constructor binds the views and stores the activity, so it must run before
 * bind.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MPosterActBean;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

/**
 * 首页-推荐模块——活动海报位
 */
public final class HomeModuleActPosterVH extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_base;
    @Bind(R.id.Linear_index_home_pick_modules_act_cabinet_item_base)
    LinearLayout Linear_index_home_pick_modules_act_cabinet_item_base;
    @Bind(R.id.img_act_cabinet_top)
    ImageView img_act_cabinet_top;
    private Context appContext;
    private Activity activity;
    private int heightOffset = 0;

    /**
     * activity must be non-null: its application context serves the image loads, and the activity
     * itself goes to JumpHandler on taps.
     */
    public HomeModuleActPosterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /********************************
     ************ Data - Start *****
     ******************************/
    private int position;
    // 首页推荐模块数据
    private HomePickData pickData;
    // 模块标题
    private String moduleTitle;
    // 海报模块数据
    private MPosterActBean posterData;
    // 活动海报
    private MPosterActBean.ActPoster actPoster;
    // 海报图片高度
    private int imageHeight;

    public void bind(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        // Any exception here is dropped, such as a failed cast when the module data is another
        // type. posterData then keeps its value from an earlier bind, or null on first use, and a
        // null posterData skips all view setup.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            posterData = (MPosterActBean) this.pickData.getModuleData();
        } catch (Exception e) {
        }
        if (posterData != null) {
            bindActPoster();
        }
    }

    private void bindActPoster() {
        // With no poster, the views keep the size, image and listener left by any earlier bind.
        actPoster = posterData.getActPoster();
        if (actPoster != null) {
            // 海报大小设置
            setBannerParams(710, 160);
            String imgUrl = actPoster.getCabImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadCornerImage(appContext, imgUrl, 0, DensityUtil.dp2px(5.0), GlideLoadOptions.CornerMode.ALL, img_act_cabinet_top);
                // The listener reads the actPoster field at tap time, so a tap uses the poster
                // from the latest bind.
                Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击跳转
                        jumpTo(actPoster.getJumpBean());
                    }
                });
            }
        }
    }

    /**
     * 执行跳转
     */
    private void jumpTo(JumpBean jumpBean) {
        // 跳转处理
        JumpHandler.jump(jumpBean, "home_guidance", activity);
    }

    /**
     * 设置海报宽高比例
     */
    private void setBannerParams(int imageWidth, int imageHeight) {
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + imageWidth + "x" + imageHeight);
        // The target width is the screen width less 20dp, and the height keeps the given ratio.
        // Example: on a 1080 px screen where dp2px(20.0) returns 60, widthAfter is 1020 and mul is
        // about 1.4366, so 160 × 1.4366 + 0.5 ≈ 230.4 rounds to 230.
        int widthAfter = DensityUtil.getScreenWidth() - DensityUtil.dp2px(20.0);
        double mul = widthAfter / (1.0f * imageWidth);
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + widthAfter + "x" + mul);
        int heightAfter = (int) Math.round(imageHeight * mul + 0.5);
        // The field gets the scaled height; the parameter imageHeight shadows it and still holds
        // the unscaled value logged below.
        this.imageHeight = heightAfter;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearParams.height = heightAfter;
        // 设置高度
        Linear_index_home_pick_modules_act_cabinet_item_base.setLayoutParams(linearParams);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearParams1.height = heightAfter;
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-height--heightAfter-->" + imageHeight + "x" + heightAfter);
        img_act_cabinet_top.setLayoutParams(linearParams1);
    }
}
