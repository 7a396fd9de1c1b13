/*
 * Shows a home page module made of one wide top banner followed by a two-column grid of activity
 * images, inside a RecyclerView row. bindData casts the module payload to MCabinetActBean and, if
 * that works, runs setupCabinetTop and then setupCabinetGrid. The top part scales a 710x192 design
 * to the screen width in setBannerParams and opens the top entry's jump on tap. The grid part
 * computes a cell height in setGridParams, sizes the grid container and attaches a
 * CabinetActAdapter, which reads that height as it inflates cells. All taps go through openJump
 * with the holder's Activity.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetActBean;
import com.zalnevel.shoppingguide.ui.widget.NoScrollGridView;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;

import java.util.List;

/**
 * 说明：首页模块-热点活动/惠买精选(相同)
 */

public final class HomeModuleCabinetActVH extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_base;
    @Bind(R.id.Linear_index_home_pick_modules_act_cabinet_item_base)
    LinearLayout Linear_index_home_pick_modules_act_cabinet_item_base;
    @Bind(R.id.img_act_cabinet_top)
    ImageView img_act_cabinet_top;
    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_gird_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_gird_base;
    @Bind(R.id.gird_index_home_pick_modules_act_cabinet)
    NoScrollGridView gird_index_home_pick_modules_act_cabinet;

    private CabinetActAdapter adapter;

    private int position;

    private String title;
    /**
     * Pixel heights: itemHeight comes from setBannerParams for the top banner, and gridItemHeight
     * from setGridParams for grid cells. The adapter reads gridItemHeight only when it inflates a
     * new cell.
     */
    private int itemHeight, gridItemHeight;
    private int index = 0;

    //数据部分
    private HomePickData pickData;
    private MCabinetActBean cabinetData;
    private List<MCabinetActBean.CabinetAct> cabinetActList;
    /**
     * The top banner's click listener reads this field at tap time, so a tap uses whatever entry
     * the latest bind stored.
     */
    private MCabinetActBean.CabinetAct cabinetActTop;//置顶筐体


    private Context context;
    private Activity activity;


    public HomeModuleCabinetActVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 加载顶部筐体
     */
    private void setupCabinetTop() {
        cabinetActTop = cabinetData.getCabinetActTop();
        // With a null top entry the view also keeps no listener, and its height and image stay as
        // an earlier bind left them.
        Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener(null);
        if (cabinetActTop != null) {
            setBannerParams(710, 192);
            String cabImgUrl = cabinetActTop.getCabImgUrl();
            // With no image URL, neither the image nor a click listener is set (an earlier bind's
            // listener was cleared above), yet the height from setBannerParams still applies.
            if (!TextUtils.isEmpty(cabImgUrl)) {
                ImageLoader.loadImage(context, cabImgUrl, 0, DensityUtil.dip2px
                        (5.0), GlideLoadOptions.CornerMode.ALL, img_act_cabinet_top);
                Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener
                        (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openJump(cabinetActTop.getJumpBean());
                    }
                });
            }
        }
    }

    /**
     * 加载商品Grid
     */
    private void setupCabinetGrid() {
        cabinetActList = cabinetData.getCabinetActList();
        // With no activities the adapter is removed, so no old cells show, while the container
        // keeps the height from an earlier bind.
        if (cabinetActList != null && cabinetActList.size() > 0) {
            setGridParams(710, 172);
            adapter = new CabinetActAdapter(context, cabinetActList);
            gird_index_home_pick_modules_act_cabinet.setAdapter(adapter);
            gird_index_home_pick_modules_act_cabinet.setHorizontalSpacing(DensityUtil.dip2px(5.0));
            gird_index_home_pick_modules_act_cabinet.setVerticalSpacing(DensityUtil.dip2px(5.0));
        } else {
            gird_index_home_pick_modules_act_cabinet.setAdapter(null);
        }
    }


    //跳转事件
    private void openJump(JumpBean bean) {
        // Every cabinet tap, top or grid, ends here with the source tag home_guidance. The bean is
        // passed as it is, null included.
        JumpHandler.jump(bean, "home_guidance", activity);
    }

    //设置顶部图尺寸参数
    private void setBannerParams(int widthApi, int heightApi) {
        //先获取屏幕尺寸 综合模块边距
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + widthApi + "x" + heightApi);
        // mul maps the 710-wide design onto the screen less 20dp. If 1420px remain, mul is 2.0,
        // and 192 * 2.0 + 0.5 = 384.5 rounds to 385.
        int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20.0);//减去border及边距
        double mul = screenWidth / (widthApi * 1.0F);
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + screenWidth + "x" + mul);
        itemHeight = (int) Math.round(heightApi * mul + 0.5);
        // New params start at MATCH_PARENT with no margins or weight, so such values from the
        // layout XML for these views are replaced; only the height is then set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = itemHeight;
        // The clickable container and the image get the same height, each through its own params
        // object.
        Linear_index_home_pick_modules_act_cabinet_item_base.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.height = itemHeight;
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-height--heightAfter-->" + heightApi + "x" + itemHeight);
        img_act_cabinet_top.setLayoutParams(params2);
    }

    //设置Grid尺寸参数
    private void setGridParams(int widthApi, int heightApi) {
        //先获取屏幕尺寸 综合模块边距
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + widthApi + "x" + heightApi);
        int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20.0);//减去border及边距
        double mul = screenWidth / (widthApi * 1.0F);
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + screenWidth + "x" + mul);
        // With 1420px remaining, mul is 2.0, so 172 * 2.0 + 0.5 = 344.5 rounds to 345px per cell.
        gridItemHeight = (int) Math.round(heightApi * mul + 0.5);
        // The container's params are edited in place, so its parent must be a LinearLayout. Unlike
        // the brand-sale module, the grid view keeps its own params, and each cell is sized in
        // getView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_index_home_pick_modules_act_cabinet_gird_base.getLayoutParams();
        // Rows round up, so a part row counts: 5 items give 3 rows, a single item one row.
        double row = ((double) ((cabinetActList.size() + 1) / 2));//默认按照双列计算//不满一行也算一行
        LogUtil.log("HomeModuleCabinetActVH-setModulesList-size- ->" + cabinetActList.size());
        // Rows times cell height, plus one 5dp gap between each pair of rows, which matches the
        // vertical spacing set in setupCabinetGrid.
        layoutParams.height = (int) (PriceFormatter.format(row) * ((double) gridItemHeight) + (row - 1) * DensityUtil.dip2px(5.0));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linear_index_home_pick_modules_act_cabinet_gird_base.setLayoutParams(layoutParams);
    }


    /**
     * 绑定数据
     */
    public void bindData(HomePickData moduleData, int pos) {
        position = pos;
        pickData = moduleData;
        // A failed cast is swallowed; cabinetData then keeps the previous bind's value (null on a
        // fresh holder), and the check below acts on that value.
        try {
            title = pickData.getModuleTitle();
            cabinetData = (MCabinetActBean) pickData.getModuleData();
        } catch (Exception ignored) {
        }
        if (cabinetData != null) {
            setupCabinetTop();
            setupCabinetGrid();
        }
    }


    /**
     * Grid adapter whose cells take their height from the enclosing holder's gridItemHeight, so
     * setGridParams must run before cells are inflated. Taps go to the holder's openJump.
     */
    class CabinetActAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;

        private Context context;
        private List<MCabinetActBean.CabinetAct> cabinetActs;

        /**
         * Keeps the given list reference without copying it.
         */
        public CabinetActAdapter(Context context, List<MCabinetActBean.CabinetAct> cabinetActs) {
            this.context = context;
            this.cabinetActs = cabinetActs;
            this.inflater = LayoutInflater.from(context.getApplicationContext());
        }

        public MCabinetActBean.CabinetAct getCabinetAct(int index) {
            return cabinetActs.get(index);
        }

        @Override
        public int getCount() {
            return cabinetActs.size();
        }

        @Override
        public Object getItem(int position) {
            return getCabinetAct(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // BaseAdapter's default gives one view type, so any recycled cell fits any position.
            return super.getItemViewType(position);
        }

        private class CabinetActViewHolder {
            private LinearLayout itemLayout;
            private ImageView cabinetImage;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CabinetActViewHolder holder = null;
            // Sizes are applied only to newly inflated cells; recycled cells keep the height from
            // when they were made.
            if (convertView == null) {
                holder = new CabinetActViewHolder();
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_act_cabinet_grid_item, null);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.Linear_index_home_pick_modules_act_cabinet_item_base);
                holder.cabinetImage = (ImageView) convertView.findViewById(R.id.img_new_banner);
                // These casts fix the item layout's structure: the container's parent must be a
                // FrameLayout and the image's parent a LinearLayout, or a ClassCastException is
                // thrown.
                FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
                itemParams.height = gridItemHeight;
                itemParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemLayout.setLayoutParams(itemParams);
                LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams) holder.cabinetImage.getLayoutParams();
                gridParams.height = gridItemHeight;
                gridParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.cabinetImage.setLayoutParams(gridParams);
                convertView.setTag(holder);
            } else {
                holder = (CabinetActViewHolder) convertView.getTag();
            }
            final MCabinetActBean.CabinetAct cabinetAct = cabinetActs.get(position);
            String cabImgUrl = cabinetAct.getCabImgUrl();
            // Loads through the application context, passing a 5dp corner value with
            // CornerMode.ALL.
            ImageLoader.loadImage(context, cabImgUrl, 0, DensityUtil.dip2px
                    (5.0), GlideLoadOptions.CornerMode.ALL, holder.cabinetImage);
            // A new listener on each call makes a recycled cell open the activity now at its
            // position. The listener sits on the container, not on the image.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openJump(cabinetAct.getJumpBean());
                }
            });
            return convertView;
        }
    }

}
