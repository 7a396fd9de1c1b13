/*
 * Shows the home page's brand-sale module as a grid of brand images, four per row, inside a
 * RecyclerView row. bindData casts the module payload to MBrandSaleData and, if that works, hands
 * the brand list to setupBrandGrid. setupBrandGrid calls setGridParams, which stores the cell
 * width and height in fields and sizes the grid container, then attaches a new BrandSaleAdapter.
 * The adapter reads those two fields when it inflates a cell and sends taps to JumpHandler with
 * the holder's Activity.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MBrandSaleData;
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
 * 说明：首页模块-品牌闪购
 */

public final class HomeModuleBrandSaleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.linear_index_home_pick_modules_brand_sale_base)
    LinearLayout linear_index_home_pick_modules_brand_sale_base;
    @Bind(R.id.tv_index_home_pick_modules_brand_sale_num)
    TextView tv_index_home_pick_modules_brand_sale_num;
    @Bind(R.id.linear_index_home_pick_modules_brand_sale_intent)
    LinearLayout linear_index_home_pick_modules_brand_sale_intent;
    @Bind(R.id.linear_index_home_pick_modules_brand_sale_gird_base)
    LinearLayout linear_index_home_pick_modules_brand_sale_gird_base;
    @Bind(R.id.gird_index_home_pick_modules_brand_sale)
    NoScrollGridView gird_index_home_pick_modules_brand_sale;

    /**
     * Replaced by a new adapter on every bind that has brands.
     */
    private BrandSaleAdapter adapter;

    private int position;

    private String title;
    /**
     * Cell size in pixels, set by setGridParams. The adapter applies it only to cells it inflates,
     * so recycled cells keep the size they were made with.
     */
    private int itemWidth, itemHeight;

    //数据部分
    private HomePickData pickData;
    private MBrandSaleData brandSaleData;
    private List<MBrandSaleData.BrandItem> brandList;

    private Context context;
    /**
     * Passed to JumpHandler. context holds the application context, which is used for inflating
     * and image loading.
     */
    private Activity activity;


    public HomeModuleBrandSaleVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }


    private void setupTopBanner() {
    }

    /**
     * 加载商品Grid
     */
    private void setupBrandGrid() {
        // Runs only when the module data is non-null; an empty or null list clears any earlier
        // adapter, so no old brands show, and leaves the sizes in place.
        brandList = brandSaleData.getBrandList();
        if (brandList != null && brandList.size() > 0) {
            setGridParams(158, 240);
            adapter = new BrandSaleAdapter(context, brandList);
            gird_index_home_pick_modules_brand_sale.setAdapter(adapter);
            gird_index_home_pick_modules_brand_sale.setHorizontalSpacing(DensityUtil.dip2px(5.0));
            gird_index_home_pick_modules_brand_sale.setVerticalSpacing(DensityUtil.dip2px(10.0));
        } else {
            gird_index_home_pick_modules_brand_sale.setAdapter(null);
        }
    }


    //设置尺寸参数
    private void setGridParams(int widthApi, int heightApi) {
        //先获取屏幕尺寸 综合模块边距
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + widthApi + "x" + heightApi);
        // For example, if 632px remain after these subtractions, the integer division below makes
        // each cell 158px wide; 635px would also give 158.
        itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(44.0) - DensityUtil.dip2px(5.0) * 3;//除去本身筐体距离及间隔
        itemWidth = itemWidth / 4;//四个相同
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-girdItemWidth-girdItemWidth->" + itemWidth);
        double mul = itemWidth / (widthApi * 1.0F);
        LogUtil.log("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + itemWidth + "x" + mul);
        // Math.round(x + 0.5) equals floor(x) + 1 for non-negative x. A 158px cell gives mul 1.0,
        // so 240 * 1.0 + 0.5 = 240.5 rounds to 241.
        itemHeight = (int) Math.round(heightApi * mul + 0.5);
        // The container's own params are edited in place, so this cast needs the container's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_index_home_pick_modules_brand_sale_gird_base.getLayoutParams();
        // Rows of four round up, so a part row counts: 9 items give 3 rows, fewer than four one row.
        double row = ((double) ((brandList.size() + 3) / 4));//默认按照四列计算//不满一行也算一行
        LogUtil.log("HomeModuleCabinetActVH-setModulesList-size- ->" + brandList.size());
        // Height is rows times cell height plus 10dp between rows.
        layoutParams.height = (int) (PriceFormatter.format(row) * ((double) itemHeight) + (row - 1) * DensityUtil.dip2px(10.0));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linear_index_home_pick_modules_brand_sale_gird_base.setLayoutParams(layoutParams);
        // The grid gets the very same params object as its container, so both take the computed
        // height and full width.
        gird_index_home_pick_modules_brand_sale.setLayoutParams(layoutParams);
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePickData data, int pos) {
        position = pos;
        pickData = data;
        // If this throws, brandSaleData keeps the value from the previous bind (null on a fresh
        // holder), and the check below acts on that value.
        try {
            title = pickData.getModuleTitle();
            brandSaleData = (MBrandSaleData) pickData.getModuleData();
        } catch (Exception ignored) {
        }
        if (brandSaleData != null) {
            setupTopBanner();
            setupBrandGrid();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Grid adapter that reads itemWidth and itemHeight from the enclosing holder, so
     * setGridParams must run before the grid lays out its cells.
     */
    class BrandSaleAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;

        private Context context;
        private List<MBrandSaleData.BrandItem> brandItems;

        /**
         * Keeps the list reference it is given without copying it.
         */
        public BrandSaleAdapter(Context context, List<MBrandSaleData.BrandItem> brandItems) {
            this.context = context;
            this.brandItems = brandItems;
            this.inflater = LayoutInflater.from(context.getApplicationContext());
        }

        public MBrandSaleData.BrandItem getBrandItem(int position) {
            return brandItems.get(position);
        }

        @Override
        public int getCount() {
            return brandItems.size();
        }

        @Override
        public Object getItem(int position) {
            return getBrandItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // BaseAdapter's default gives every cell one view type, so any recycled cell can show
            // any brand.
            return super.getItemViewType(position);
        }

        private class BrandSaleViewHolder {
            private ImageView brandImage;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BrandSaleViewHolder holder = null;
            // Only newly inflated cells get the size and the tag; recycled cells reuse the holder
            // stored in their tag.
            if (convertView == null) {
                holder = new BrandSaleViewHolder();
                // With a null parent, the item root's own layout_ attributes are not applied; the
                // grid gives the cell its params when it adds it.
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_brand_sale_item, null);
                holder.brandImage = (ImageView) convertView.findViewById(R.id.item_grid_image_brand_sale);
                // This cast requires the image's parent in the item layout to be a LinearLayout.
                LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams) holder.brandImage.getLayoutParams();
                gridParams.height = itemHeight;
                gridParams.width = itemWidth;
                holder.brandImage.setLayoutParams(gridParams);
                convertView.setTag(holder);
            } else {
                holder = (BrandSaleViewHolder) convertView.getTag();
            }
            final MBrandSaleData.BrandItem brandItem = brandItems.get(position);
            String goodsPicUrl = brandItem.getItemIconUrl();
            LogUtil.log("HomeModuleCouponLiveVH---BannerCouponLiveGoodsHolder-goodsPicUrl-->" + goodsPicUrl);
            ImageLoader.loadImage(context, goodsPicUrl, 0, DensityUtil.dip2px(3.5), GlideLoadOptions.CornerMode.ALL, holder.brandImage);
            // A fresh listener on each call makes a recycled cell jump to the brand now at its
            // position. Brands without a JumpBean ignore taps.
            holder.brandImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpBean jumpBean = brandItem.getJumpBean();
                    if (jumpBean != null) {
                        // Each jump carries the source tag home_brand_sale and uses the holder's
                        // Activity, not the adapter's context.
                        JumpHandler.jump(jumpBean, "home_brand_sale", activity);
                    }
                }
            });
            return convertView;
        }
    }
}
