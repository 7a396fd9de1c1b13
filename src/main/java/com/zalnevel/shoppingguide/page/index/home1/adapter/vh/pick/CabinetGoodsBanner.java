/*
 * Supplies each page of a convenientbanner carousel with a grid of goods. createView inflates the
 * page once and finds its grid, and UpdateUI then builds a new CabinetGoodsAdapter over that
 * page's list and attaches it. createView must run first, because UpdateUI writes to the grid it
 * stores. The adapter reuses grid cells through a holder kept in each view's tag, loads each
 * picture, and shows either the price tag block or a struck-through original price, chosen by the
 * item's top flag.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.zalnevel.shoppingguide.ui.widget.NoScrollGridView;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class CabinetGoodsBanner implements Holder<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> {
    /* 布局相关 */
    private View rootView;
    /**
     * Package-private and null until createView runs; UpdateUI relies on it being set.
     */
    NoScrollGridView gridView;
    /* 数据相关 */
    private CabinetGoodsAdapter adapter;

    @Override
    public View createView(Context context) {
        // With a null parent, the layout_* attributes on the layout's root are not applied when it
        // is inflated.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner, null);
        gridView = (NoScrollGridView) rootView.findViewById(R.id.gird_index_home_pick_modules_column_cabinet_goods);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> data) {
        // A fresh adapter is built on every call, so nothing is reused between pages, and the
        // position argument plays no part.
        adapter = new CabinetGoodsAdapter(context, data);
        gridView.setAdapter(adapter);
    }

    /**
     * An inner, non-static class, so each adapter keeps a reference to the banner holder that
     * created it.
     */
    class CabinetGoodsAdapter extends BaseAdapter {
        private Context context;
        private List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList;
        private LayoutInflater inflater = null;

        public CabinetGoodsAdapter(Context context, List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList) {
            this.context = context;
            this.goodsList = goodsList;
            // Cells are inflated from the application context, so they get the application theme
            // rather than the activity's.
            inflater = LayoutInflater.from(context.getApplicationContext());
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * The list is kept as passed, so later changes made by the caller show through. An index
         * outside 0 to size-1 throws.
         */
        public MCabinetColumnData.CabinetDdq.CabinetDdqGoods getGoodsAt(int position) {
            return goodsList.get(position);
        }

        @Override
        public int getCount() {
            // The cell count equals the list size; a null list would throw here.
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return getGoodsAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids do not stay attached to items when the data
            // changes.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GoodsItemHolder itemHolder;
            // New cells get their child views looked up once and stored in the tag; recycled cells
            // read them back from the tag.
            if (convertView == null) {
                itemHolder = new GoodsItemHolder();
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner_grid_item1, null);
                itemHolder.picView = (ImageView) convertView.findViewById(R.id.img_column_cabinet_goods_pic);//商品图片
                itemHolder.priceView = (TextView) convertView.findViewById(R.id.tv_column_cabinet_goods_price);
                itemHolder.priceTagLayout = (LinearLayout) convertView.findViewById(R.id.linear_column_cabinet_goods_price_tag);
                itemHolder.originalPriceView = (TextView) convertView.findViewById(R.id.tv_column_cabinet_goods_price_original);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (GoodsItemHolder) convertView.getTag();
            }
            MCabinetColumnData.CabinetDdq.CabinetDdqGoods itemData = goodsList.get(position);
            //商品大图
            String goodsPicUrl = itemData.getGoodsImgUrl();
            LogUtil.log("HomeModuleCabinetColumnVH---BannerColumnCabinetGoodsHolder-goodsPicUrl-->" + goodsPicUrl);
            ImageLoader.loadImage(context, goodsPicUrl, itemHolder.picView);
            // Only a top value of exactly 1 shows the tag block and hides the original price; 0, 2
            // or any other value does the reverse. Both branches set both views because a recycled
            // cell keeps the visibility of its last item.
            if (itemData.getTop() == 1) {
                itemHolder.priceTagLayout.setVisibility(View.VISIBLE);
                itemHolder.originalPriceView.setVisibility(View.GONE);
            } else {
                itemHolder.priceTagLayout.setVisibility(View.GONE);
                itemHolder.originalPriceView.setVisibility(View.VISIBLE);
            }
            //商品价格
            String priceText = "¥" + itemData.getPrice();
            // Built by string concatenation, so a price of 9.9 displays as ¥9.9.
            itemHolder.priceView.setText(priceText);
            //商品原价
            String originalPriceText = "¥" + itemData.getOriginalPrice();
            // The original price is set even when it is hidden, so the text is ready if the cell
            // is later rebound to a non-top item.
            itemHolder.originalPriceView.setText(originalPriceText);
            // setFlags replaces every flag on this paint with strike-through plus anti-alias, so
            // any other paint flags on the view are dropped. It runs on every bind.
            itemHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            return convertView;
        }

        /**
         * 商品子条目缓存类
         */
        private class GoodsItemHolder {
            ImageView picView;
            TextView priceView;
            LinearLayout priceTagLayout;
            TextView originalPriceView;
        }

    }
}
