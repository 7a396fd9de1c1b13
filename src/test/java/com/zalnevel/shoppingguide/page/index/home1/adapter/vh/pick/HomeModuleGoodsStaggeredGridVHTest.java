/*
 * Tests HomeModuleGoodsStaggeredGridVH.bindData on one inflated goods card, with MGoodsData parsed
 * from JSON by Gson. They cover a zero coupon, the price after the coupon, formatting of the sales
 * number, and the id -100 promotion slot. The last test also reuses the same card for goods after
 * it showed a promotion.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页商品卡片：券额、券后价与活动位
 */
@RunWith(RobolectricTestRunner.class)
public class HomeModuleGoodsStaggeredGridVHTest {

    private Activity activity;
    private View card;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The FrameLayout parent supplies layout params; attachToRoot is false, so the card stays
        // detached.
        card = LayoutInflater.from(activity).inflate(R.layout.layout_index_home_pick_modules_goods_staggered_item,
                new FrameLayout(activity), false);
    }

    private void bind(String json) {
        // Each call builds a new holder on the same card view, so anything carried between binds
        // lives in the views themselves.
        new HomeModuleGoodsStaggeredGridVH(card, activity).bindData(new Gson().fromJson(json, MGoodsData.class));
    }

    private int visibility(int id) {
        return card.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void zeroCouponHidesCouponBlockAndShowsPlatformTag() {
        // With quanJine 0 the coupon block is GONE and the original-price line is INVISIBLE, so it
        // keeps its space. The price is yuanjia unchanged, and tmall 1 picks the tag text.
        bind("{\"id\":1,\"pic\":\"http://127.0.0.1:3000/img/goods\",\"dtitle\":\"保温杯\",\"tmall\":1,"
                + "\"yuanjia\":39.9,\"quanJine\":0,\"xiaoliang\":120}");
        assertEquals(View.GONE, visibility(R.id.linear_recycler_goods_coupon_base));
        assertEquals(View.INVISIBLE, visibility(R.id.linear_original_sale_base));
        assertEquals("天猫", text(R.id.item_normal_recycler_tv_goods_price_tag));
        assertEquals("39.9", text(R.id.item_normal_recycler_tv_goods_price));
    }

    @Test
    public void couponIsTakenOffThePrice() {
        // Worked example: 39.9 minus the coupon of 10 shows 29.9, with 39.9 as the original price.
        // The sales figure 12345 shows as "1.2万", one decimal in units of ten thousand.
        bind("{\"id\":2,\"pic\":\"http://127.0.0.1:3000/img/goods\",\"dtitle\":\"【两件装】毛巾\",\"tmall\":0,"
                + "\"yuanjia\":39.9,\"quanJine\":10,\"xiaoliang\":12345}");
        assertEquals(View.VISIBLE, visibility(R.id.linear_recycler_goods_coupon_base));
        assertEquals("10", text(R.id.tv_recycler_goods_coupon_value));
        assertEquals("29.9", text(R.id.item_normal_recycler_tv_goods_price));
        assertEquals("39.9", text(R.id.tv_recycler_goods_price_original));
        assertEquals("淘宝", text(R.id.tv_recycler_goods_price_original_remind));
        assertEquals("1.2万", text(R.id.item_normal_recycler_tv_sale_num));
    }

    @Test
    public void promotionSlotShowsOnlyThePicture() {
        // Id -100 marks a promotion slot: the goods part is GONE and only the promotion picture
        // part shows.
        bind("{\"id\":-100,\"pic\":\"http://127.0.0.1:3000/img/promotion.png\"}");
        assertEquals(View.GONE, visibility(R.id.relative_item_goods_base));
        assertEquals(View.VISIBLE, visibility(R.id.linear_item_act_base));

        // 同一卡片再显示商品：活动图不再占高度
        ((ImageView) card.findViewById(R.id.img_item_act)).setImageBitmap(Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888));
        // Binds goods into the same card after giving the promotion image a tall 100x1000 bitmap.
        bind("{\"id\":1,\"pic\":\"http://127.0.0.1:3000/img/goods\",\"dtitle\":\"保温杯\",\"yuanjia\":39.9}");
        // Measured at an exact 360 px width with unbounded height, the card's inner height must
        // equal the goods part's height alone.
        card.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(card.findViewById(R.id.relative_item_goods_base).getMeasuredHeight(),
                card.getMeasuredHeight() - card.getPaddingTop() - card.getPaddingBottom());
    }
}
