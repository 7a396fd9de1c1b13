/*
 * Row holder for the recommended-goods title. bindData pulls an MFindGoodsTitle payload out of
 * HomePickData, then updateView sets the title colour. The title is white when the payload has a
 * non-empty bottom colour and uses the big-title colour otherwise.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.category.util.StringUtil;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MFindGoodsTitle;

/**
 * 首页精选模块类型-精选商品标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.relative_index_home_modules_recommend_title_base)
    RelativeLayout relative_index_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    private Context context;
    private Activity activity;
    /**
     * Cached by updateView and read by hasBottomColor, so the check reflects the most recent
     * payload.
     */
    private String bottomColor;

    private String moduleTitle;
    private HomePickData pickData;
    private MFindGoodsTitle titleData;

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 更新视图状态
     */
    private void updateView() {
        // With no payload, the text colour stays as it was from the previous bind.
        if (titleData != null) {
            // 根据底色设置标题颜色
            bottomColor = titleData.getBottomColor();
            if (hasBottomColor()) {
                tv_home_modules_recommend_title.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                tv_home_modules_recommend_title.setTextColor(context.getResources().getColor(R.color.color_big_title));
            }
        }
    }

    private boolean hasBottomColor() {
        // Any string that StringUtil.isEmpty accepts as non-empty counts as having a bottom
        // colour; the value itself is not parsed.
        return !StringUtil.isEmpty(bottomColor);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePickData homePickData) {
        // 数据赋值
        this.pickData = homePickData;
        // 尝试获取传递的数据
        try {
            moduleTitle = this.pickData.getModuleTitle();
            // A null pickData or a payload of another type is caught silently, leaving titleData
            // from the previous bind.
            titleData = (MFindGoodsTitle) this.pickData.getModuleData();
        } catch (Exception e) {
        }
        // 更新视图
        updateView();
    }
}
