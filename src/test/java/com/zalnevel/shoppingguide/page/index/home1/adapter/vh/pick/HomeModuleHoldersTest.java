/*
 * Unit tests for the home module ViewHolders. Each is built on a freshly inflated layout and bound
 * with a HomePickData whose moduleData Gson parses from single-quoted JSON. They check sizes
 * derived from screen width, banner header colours reported through a callback, grid row counts,
 * the cabinet countdown and the reload it triggers, web module sizing and the recommend title
 * colour. Expected sizes are worked out in the test with the same scaled helper and DensityUtil
 * conversions, so they follow the screen width.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MBrandSaleData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetActBean;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MFindGoodsTitle;
import com.zalnevel.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MTopBannerData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MWebData;
import com.zalnevel.shoppingguide.util.common.DensityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页模块ViewHolder注释所述的规则：尺寸、颜色过渡、宫格行数、倒计时与标题颜色
 */
@RunWith(RobolectricTestRunner.class)
public class HomeModuleHoldersTest {

    private Activity activity;
    /**
     * The screen width that every expected size below is scaled from.
     */
    private final int width = DensityUtil.getScreenWidth();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
    }

    private static HomePickData pick(Class<?> type, String json) {
        // The holders read a HomePickData; type selects which module class the JSON becomes.
        HomePickData pickData = new HomePickData();
        pickData.setModuleData(new Gson().fromJson(json, type));
        return pickData;
    }

    private static String items(int count) {
        // Builds a JSON array of count empty objects; for example items(3) gives "[{},{},{}]".
        return "[" + String.join(",", Collections.nCopies(count, "{}")) + "]";
    }

    // 设计尺寸按比例缩放：四舍五入前多加0.5
    private static int scaled(int size, float scale) {
        // Example: scaled(300, 1.5f) is round(450 + 0.5) = round(450.5) = 451.
        return (int) Math.round(size * (double) scale + 0.5);
    }

    private static int height(View view) {
        return view.getLayoutParams().height;
    }

    /**
     * Collects, in order, every colour a banner holder reports through colors::add.
     */
    private final List<Integer> colors = new ArrayList<>();

    private HomeModuleBannerFixVH banner(String size, String act) {
        // size and act are spliced into the module JSON. The three banner items carry red, blue
        // and an empty colour, in that order.
        HomeModuleBannerFixVH holder = new HomeModuleBannerFixVH(
                inflate(R.layout.layout_index_home_pick_modules_banner_fix), activity, colors::add);
        holder.bind(pick(MTopBannerData.class, "{" + size + act + ",'bannerItemList':[{'bannerColor':'#FF0000'},"
                + "{'bannerColor':'#0000FF'},{'bannerColor':''}]}"), 0);
        return holder;
    }

    @Test
    public void bannerHeightScalesFromWidthAndHeightEachFallingBackTo720x300() {
        // Width and height of 0 fall back to 720 x 300, so the height is 300 scaled by width /
        // 720.
        assertEquals(scaled(300, width / 720f), height(banner("'width':0,'height':0", "").topBanner));
        HomeModuleBannerFixVH holder = banner("'width':750,'height':150", "");
        // Declared 750 x 150 gives scaled(150, width / 750). The inner banner is 0.75 of that,
        // cast down to an int.
        assertEquals(scaled(150, width / 750f), height(holder.topBanner));
        assertEquals((int) (scaled(150, width / 750f) * 0.75), height(holder.banner_banner));
        // Only the width falls back here: 150 is kept and scaled by width / 720.
        assertEquals(scaled(150, width / 720f), height(banner("'width':0,'height':150", "").topBanner));

        // 每个轮播持有者只改自己的背景视图
        HomeModuleBannerFixVH first = new HomeModuleBannerFixVH(
                inflate(R.layout.layout_index_home_pick_modules_banner_fix), activity, colors::add);
        // A second holder is bound between building and binding the first. The first's banner_nor
        // must still match its own banner height.
        banner("'width':0,'height':0", "");
        first.bind(pick(MTopBannerData.class, "{'width':750,'height':150}"), 0);
        assertEquals(height(first.banner_banner), height(first.itemView.findViewById(R.id.banner_nor)));
    }

    @Test
    public void headerColourBlendsTowardsTheNextBannerUnlessTheBannerCarriesAnActivity() throws Exception {
        // Reads Banner's private pageListener by reflection so page scroll callbacks can be fed to
        // it directly.
        Field field = Banner.class.getDeclaredField("pageListener");
        field.setAccessible(true);
        ViewPager.OnPageChangeListener pages =
                (ViewPager.OnPageChangeListener) field.get(banner("'width':0", "").topBanner);
        // The colour expected for a banner item whose bannerColor is empty.
        int unset = activity.getResources().getColor(R.color.color_setting_logout);
        // At position 0 with offset 0.5, red from page 0 is blended halfway towards blue from page
        // 1.
        pages.onPageScrolled(0, 0.5f, 0);
        assertEquals(ColorUtils.blendARGB(Color.RED, Color.BLUE, 0.5f), (int) colors.get(colors.size() - 1));
        // Position 2 is the last page, whose colour is empty, so it uses the fallback and blends
        // towards page 0's red, wrapping round.
        pages.onPageScrolled(2, 0.25f, 0);
        assertEquals(ColorUtils.blendARGB(unset, Color.RED, 0.25f), (int) colors.get(colors.size() - 1));

        colors.clear();
        // When the banner carries an activity, scrolling reports no colours at all.
        HomeModuleBannerFixVH holder = banner("'actColor':-16711936", ",'haveAct':true");
        ((ViewPager.OnPageChangeListener) field.get(holder.topBanner)).onPageScrolled(0, 0.5f, 0);
        assertEquals(0, colors.size());
    }

    @Test
    public void guidanceRowsAreItemsOverColumnsRoundedUpWithFourColumnsByDefault() {
        HomeModuleGuidanceVH holder = new HomeModuleGuidanceVH(inflate(R.layout.layout_index_home_pick_modules_guidance), activity);
        // rowQuantity 0 falls back to four columns. Nine items need ceil(9 / 4) = 3 rows, giving a
        // 240dp grid and a 260dp base.
        holder.bindData(pick(MGuidanceData.class, "{'rowQuantity':0,'guidanceItemList':" + items(9) + "}"), -2, 1);
        assertEquals(DensityUtil.dpToPx(260.0), height(holder.linear_home_modules_guidance_base));
        assertEquals(DensityUtil.dpToPx(240.0), height(holder.gird_home_modules_guidance));
        // Five columns with ten items need 2 rows, so the base is 180dp, again 80dp per row plus
        // 20dp.
        holder.bindData(pick(MGuidanceData.class, "{'rowQuantity':5,'guidanceItemList':" + items(10) + "}"), -2, 1);
        assertEquals(DensityUtil.dpToPx(180.0), height(holder.linear_home_modules_guidance_base));
    }

    @Test
    public void countdownShowsHoursMinutesSecondsAndItsEndReloadsOnlyWhileNotLoading() {
        int[] loads = {0};
        // loadMore counts reloads; the listener's isLoading flag decides whether the countdown end
        // may call it.
        BannerColorListener callback = new BannerColorListener() {
            @Override
            public void loadMore() {
                loads[0]++;
            }
        };
        HomeModuleCabinetColumnVH holder = new HomeModuleCabinetColumnVH(
                inflate(R.layout.layout_index_home_pick_modules_column_cabinet), activity, callback);
        long now = System.currentTimeMillis() / 1000;
        // countEndTime is in milliseconds, so the end in seconds is multiplied by 1000.
        holder.bindData(pick(MCabinetColumnData.class, "{'cabinetDdq':{'countEndTime':" + (now + 3723) * 1000 + "}}"), 0);
        String shown = holder.tvColumnCabinet1CountdownH.getText() + ":"
                + holder.tvColumnCabinet1CountdownM.getText() + ":" + holder.tvColumnCabinet1CountdownS.getText();
        // 3723秒 = 1时2分3秒（绑定时若已跨过一秒则剩2秒）
        assertTrue(shown, shown.equals("01:02:03") || shown.equals("01:02:02"));
        assertEquals(0, loads[0]);

        // 倒计时走完：不在加载中时加载一次
        HomePickData ending = pick(MCabinetColumnData.class, "{'cabinetDdq':{'countEndTime':" + (now + 2) * 1000 + "}}");
        holder.bindData(ending, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, loads[0]);
        assertEquals("00", holder.tvColumnCabinet1CountdownH.getText().toString());
        // With isLoading set, the same run-out must not call loadMore again, so the count stays 1.
        callback.isLoading = true;
        holder.bindData(ending, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, loads[0]);
    }

    /* 已修正的缺陷 */

    @Test
    public void pastCountdownEndDoesNotReloadOnBind() {
        int[] loads = {0};
        HomeModuleCabinetColumnVH holder = new HomeModuleCabinetColumnVH(
                inflate(R.layout.layout_index_home_pick_modules_column_cabinet), activity, new BannerColorListener() {
            @Override
            public void loadMore() {
                loads[0]++;
            }
        });
        // An end five seconds in the past shows zero seconds when bound and does not call
        // loadMore.
        long past = System.currentTimeMillis() - 5000;
        holder.bindData(pick(MCabinetColumnData.class, "{'cabinetDdq':{'countEndTime':" + past + "}}"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads[0]);
        assertEquals("00", holder.tvColumnCabinet1CountdownS.getText().toString());
    }

    @Test
    public void countdownRowAndRemindShowAgainWhenAReloadBringsThem() {
        HomeModuleCabinetColumnVH holder = new HomeModuleCabinetColumnVH(
                inflate(R.layout.layout_index_home_pick_modules_column_cabinet), activity, new BannerColorListener() {
            @Override
            public void loadMore() {
            }
        });
        // Binding with no cabinetDdq, then an empty remind, leaves the remind INVISIBLE. A later
        // non-empty remind must make the countdown row and the remind VISIBLE again.
        holder.bindData(pick(MCabinetColumnData.class, "{}"), 0);
        holder.bindData(pick(MCabinetColumnData.class, "{'cabinetDdq':{'countRemind':''}}"), 0);
        assertEquals(View.INVISIBLE, holder.tvColumnCabinet1CountdownRemind.getVisibility());
        holder.bindData(pick(MCabinetColumnData.class, "{'cabinetDdq':{'countRemind':'距开始'}}"), 0);
        assertEquals(View.VISIBLE, holder.linearColumnCabinet1CountdownBase.getVisibility());
        assertEquals(View.VISIBLE, holder.tvColumnCabinet1CountdownRemind.getVisibility());
    }

    @Test
    public void aPartRowCountsAsARow() {
        HomeModuleCabinetActVH act = new HomeModuleCabinetActVH(inflate(R.layout.layout_index_home_pick_modules_act_cabinet), activity);
        // Activity cabinet cell height is 172 scaled by (width - 20dp) / 710.
        int actCell = scaled(172, (width - DensityUtil.dip2px(20.0)) / 710f);
        // The counts fit two per row: 1 item gives one row, while 3 items give two rows plus a 5dp
        // gap.
        act.bindData(pick(MCabinetActBean.class, "{'cabinetActList':" + items(1) + "}"), 0);
        assertEquals(actCell, height(act.linear_index_home_pick_modules_act_cabinet_gird_base));
        act.bindData(pick(MCabinetActBean.class, "{'cabinetActList':" + items(3) + "}"), 0);
        assertEquals(2 * actCell + DensityUtil.dip2px(5.0), height(act.linear_index_home_pick_modules_act_cabinet_gird_base));

        HomeModuleBrandSaleVH brand = new HomeModuleBrandSaleVH(inflate(R.layout.layout_index_home_pick_modules_brand_sale), activity);
        // Brand cells split the width minus 44dp and three 5dp gaps across four columns, then
        // scale 240 by that cell width / 158.
        int cell = scaled(240, (width - DensityUtil.dip2px(44.0) - DensityUtil.dip2px(5.0) * 3) / 4 / 158f);
        // Three items fit one row; five need two rows plus a 10dp gap.
        brand.bindData(pick(MBrandSaleData.class, "{'brandList':" + items(3) + "}"), 0);
        assertEquals(cell, height(brand.linear_index_home_pick_modules_brand_sale_gird_base));
        brand.bindData(pick(MBrandSaleData.class, "{'brandList':" + items(5) + "}"), 0);
        assertEquals(2 * cell + DensityUtil.dip2px(10.0), height(brand.linear_index_home_pick_modules_brand_sale_gird_base));
    }

    @Test
    public void cabinetTopTapDoesNothingOnceARebindDropsTheTopItem() {
        HomeModuleCabinetActVH act = new HomeModuleCabinetActVH(inflate(R.layout.layout_index_home_pick_modules_act_cabinet), activity);
        // The first bind has a top item and the rebind has none, so tapping the top area
        // afterwards must start no activity.
        act.bindData(pick(MCabinetActBean.class, "{'cabinetActTop':{'cabImgUrl':'/img/top.png'}}"), 0);
        act.bindData(pick(MCabinetActBean.class, "{}"), 0);
        act.Linear_index_home_pick_modules_act_cabinet_item_base.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerHolderCanBeBuiltAndTurns() {
        HomeModuleBannerVH holder = new HomeModuleBannerVH(inflate(R.layout.layout_index_home_pick_modules_banner));
        // setPlaying switches the banner's turning on and off.
        holder.setPlaying(true);
        assertTrue(holder.topBanner.isTurning());
        holder.setPlaying(false);
        assertFalse(holder.topBanner.isTurning());
    }

    @Test
    public void cabinetGridAndWebModuleAreSizedFromTheScreenWidth() {
        HomeModuleCabinetActVH act = new HomeModuleCabinetActVH(inflate(R.layout.layout_index_home_pick_modules_act_cabinet), activity);
        // Four items also take two rows, matching two per row.
        act.bindData(pick(MCabinetActBean.class, "{'cabinetActList':" + items(4) + "}"), 0);
        int actCell = scaled(172, (width - DensityUtil.dip2px(20.0)) / 710f);
        assertEquals(2 * actCell + DensityUtil.dip2px(5.0), height(act.linear_index_home_pick_modules_act_cabinet_gird_base));

        HomeModuleWebViewVH web = new HomeModuleWebViewVH(inflate(R.layout.layout_index_home_pick_modules_web_view), activity);
        // A declared 750 x 300 gives the web view a height of 300 scaled by width / 750.
        web.bindData(pick(MWebData.class, "{'width':750,'height':300,'webHtml':'<p>1</p>'}"), 0);
        assertEquals(scaled(300, width / 750f), height(web.web_index_home_modules_web_view));
        // A height of 0 leaves the base at WRAP_CONTENT instead of a scaled size.
        web.bindData(pick(MWebData.class, "{'width':750,'height':0}"), 0);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(web.linear_index_home_modules_web_view_base));
    }

    @Test
    public void recommendTitleIsWhiteOnlyOverABottomColour() {
        HomeModuleRecommendTitleNewVH title = new HomeModuleRecommendTitleNewVH(
                inflate(R.layout.layout_index_home_pick_modules_recommend_title_new), activity);
        // With a bottomColor set the title text is white; without one it uses color_big_title.
        title.bindData(pick(MFindGoodsTitle.class, "{'bottomColor':'#F5F5F5'}"));
        assertEquals(Color.WHITE, title.tv_home_modules_recommend_title.getCurrentTextColor());
        title.bindData(pick(MFindGoodsTitle.class, "{}"));
        assertEquals(activity.getResources().getColor(R.color.color_big_title),
                title.tv_home_modules_recommend_title.getCurrentTextColor());
    }
}
