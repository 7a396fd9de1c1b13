/*
 * Shows the guidance module of the home page's pick list as a grid of entries, each of which opens
 * a destination when tapped. bindData stores the position, style and module data. setupGrid then
 * builds a new GuidanceAdapter over the entry list, sizes the grid and its container from the
 * entry and column counts, and wires clicks. A click reports the module's one-based position and
 * title to PageTrackUtil, then hands the entry's JumpBean to JumpHandler. Nothing is rebuilt when
 * the module data or its entry list is null or empty.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.adapter.GuidanceAdapter;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.zalnevel.shoppingguide.ui.widget.NoScrollGridView;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * 首页_精选_引导区(金刚区)ViewHolder
 */

public final class HomeModuleGuidanceVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.frame_index_home_pick_modules_guidance_base)
    FrameLayout frame_index_home_pick_modules_guidance_base;
    @Bind(R.id.linear_index_home_pick_modules_guidance_base)
    LinearLayout linear_home_modules_guidance_base;
    @Bind(R.id.gird_index_home_pick_modules_guidance)
    NoScrollGridView gird_home_modules_guidance;

    //Data区
    private GuidanceAdapter adapter;

    //上下文
    private Context context;
    //activity
    private Activity activity;
    //引导数据
    private List<MGuidanceData.GuidanceItem> guidanceItems;

    //页面布局排序-当前position
    private int position;
    //精选Data
    private HomePickData pickData;
    //引导数据
    private MGuidanceData guidanceData;
    //精选类型
    private int pickStyle;
    //模块标题
    private String moduleTitle;

    /**
     * Only the application context is kept for the adapter and tracking. The Activity itself is
     * kept for JumpHandler, which navigates from it.
     */
    public HomeModuleGuidanceVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    private void setupGrid() {
        if (guidanceData != null) {
            guidanceItems = guidanceData.getGuidanceItemList();
            if (guidanceItems != null && guidanceItems.size() > 0) {
                //样式设定区
                applyGridLayout();
                //数据区
                //--适配器
                adapter = new GuidanceAdapter(context, guidanceItems);
                //--视图区
                gird_home_modules_guidance.setAdapter(adapter);
                //--监听器区
                //--引导点击监听
                adapter.setOnItemClickListener(new GuidanceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Here position is the tapped grid cell, while the outer position field,
                        // reached through HomeModuleGuidanceVH.this, is the module's place in the
                        // page. Entries without a JumpBean are neither tracked nor followed.
                        JumpBean jumpBean = adapter.getItem(position).getJumpBean();
                        if (jumpBean != null) {
                            PageTrackUtil.trackGuidanceClick(context, "" + (HomeModuleGuidanceVH.this.position + 1)
                                    , moduleTitle, "" + jumpBean.getJump_type(), jumpBean.getJump_value());
                            JumpHandler.jump(jumpBean
                                    , "home_guidance"
                                    , activity);
                        }
                    }
                });
            }
        }
    }

    private void applyGridLayout() {
        //BackGround
        if (pickStyle == -2) {
            //全圆角
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
        } else {
            //顶部圆角
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_top);
        }
        //Layout
        int colum = guidanceData.getRowQuantity();
        // A row quantity of 0 means the default of 4 columns. The value is copied to a double so
        // the division below is not truncated.
        colum = colum == 0 ? 4 : colum;
        double colum_d = colum;
        gird_home_modules_guidance.setNumColumns(colum);
        FrameLayout.LayoutParams layoutParams_base = (FrameLayout.LayoutParams)
                linear_home_modules_guidance_base.getLayoutParams();
        // Heights come from the rounded-up row count at 80 dp per row, with the container 20 dp
        // taller than the grid. For example, 10 entries in 4 columns give 2.5 rows; if roundUp
        // yields 3, the container is 260 dp and the grid 240 dp.
        double rows = guidanceItems.size() / colum_d;
        layoutParams_base.height = DensityUtil.dpToPx(PriceFormatter.roundUp(rows) * 80.0 + 20.0);
        layoutParams_base.width = FrameLayout.LayoutParams.MATCH_PARENT;
        linear_home_modules_guidance_base.setLayoutParams(layoutParams_base);
        LinearLayout.LayoutParams gridLayoutParams = (LinearLayout.LayoutParams)
                gird_home_modules_guidance.getLayoutParams();
        gridLayoutParams.height = DensityUtil.dpToPx(PriceFormatter.roundUp(rows) * 80.0);
        gridLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        gird_home_modules_guidance.setLayoutParams(gridLayoutParams);
    }

    /**
     * The title read and the cast are wrapped, so module data that is not MGuidanceData does not
     * stop binding. setupGrid runs either way, using whatever guidanceData is set.
     */
    public void bindData(HomePickData pickData, int pickStyle, int position) {
        this.position = position;
        this.pickStyle = pickStyle;
        this.pickData = pickData;
        try {
            this.moduleTitle = this.pickData.getModuleTitle();
            this.guidanceData = (MGuidanceData) this.pickData.getModuleData();
        } catch (Exception e) {
        }
        setupGrid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
