/*
 * Robolectric tests for page 0 of the home pager. That page lists the server's modules, each bound
 * by its own ViewHolder, followed by the goods stream. setUp starts StubServer, builds
 * IndexActivity, waits for the pager adapter and then for the page's recycler to hold 20 children.
 * The tests find views by child position, so they depend on the order of modules in the stub data.
 */
package com.zalnevel.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app1212935.R;
import com.youth.banner.Banner;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 首页第0页：服务端的每种模块由对应的ViewHolder绑定，其后是商品流；首页隐藏时轮播停下
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomePickFragmentTest {

    private IndexActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // viewPager is static on IndexHomeNewFragment, so it is read without the fragment
        // instance.
        StubServer.idleUntil(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        list = (RecyclerView) IndexHomeNewFragment.viewPager.findViewById(R.id.recycler_goods_list);
        // 10个模块 + 商品流第一页（1个活动位与9件商品）
        StubServer.idleUntil(() -> list.getChildCount() == 20);
    }

    private View find(int position, int id) {
        // Position is the index among the recycler's attached children.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void eachModuleTypeIsBoundFromTheServerData() {
        // Walks the list in order. 0 is the fixed banner, 1 the guidance grid, 2 the news flipper,
        // 3 the column cabinet, 4 the activity cabinet grid, 5 its top image, 6 the brand sale
        // grid, 7 the web module, 8 an unknown type, 9 the recommend title, 10 the activity slot
        // and 11 the first goods card.
        Banner banner = (Banner) find(0, R.id.index_home_pick_modules_banner_fix);
        assertEquals(2, banner.getChildCount());
        // The banner background is a static view whose colour comes from the banner data.
        assertEquals(Color.parseColor("#FF4A3D"),
                ((ColorDrawable) IndexHomeNewFragment.getBannerBackground().getBackground()).getColor());
        assertEquals(5, ((GridView) find(1, R.id.gird_index_home_pick_modules_guidance)).getCount());
        assertEquals(2, ((ViewFlipper) find(2, R.id.index_home_pick_modules_flash_view)).getChildCount());
        assertEquals(View.VISIBLE, find(2, R.id.v_index_home_pick_modules_guidance_cut_news_flash).getVisibility());
        assertEquals(2, ((ConvenientBanner) find(3, R.id.index_home_pick_modules_column_cabinet1_goods_banner)).getChildCount());
        assertEquals("距结束", ((TextView) find(3, R.id.tv_index_home_pick_modules_column_cabinet1_countdown_remind)).getText());
        assertEquals(4, ((GridView) find(4, R.id.gird_index_home_pick_modules_act_cabinet)).getCount());
        assertTrue(find(5, R.id.img_act_cabinet_top).getLayoutParams().height > 0);
        assertEquals(4, ((GridView) find(6, R.id.gird_index_home_pick_modules_brand_sale)).getCount());
        assertTrue(find(7, R.id.web_index_home_modules_web_view).getLayoutParams().height > 0);
        // An unknown module type still takes a row, but the row has zero height and is GONE, so
        // nothing shows.
        assertEquals(0, list.getChildAt(8).getLayoutParams().height); // 不认识的模块类型
        assertEquals(View.GONE, list.getChildAt(8).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.color_big_title),
                ((TextView) find(9, R.id.tv_home_modules_recommend_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, find(10, R.id.linear_item_act_base).getVisibility()); // 活动位 id -100
        assertEquals("【两件装】纯棉短袖T恤", ((TextView) find(11, R.id.item_normal_recycler_tv_goods_name)).getText());
        assertTrue(list.getChildAt(11).getWidth() > 0); // 商品两列，模块占满
        // The delta of 1 allows for rounding when the full width is split into two goods columns.
        assertEquals(list.getChildAt(0).getWidth(), 2 * list.getChildAt(11).getWidth(), 1);

        // Tapping the first banner page starts an activity and passes that page's tag as
        // "intent_tag".
        banner.getChildAt(0).performClick();
        assertEquals("T恤", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_tag"));
    }

    @Test
    public void bannersStopWhileHomeIsHiddenAndGoOnWhenItShows() {
        ConvenientBanner goodsBanner = (ConvenientBanner) find(3, R.id.index_home_pick_modules_column_cabinet1_goods_banner);
        Banner banner = (Banner) find(0, R.id.index_home_pick_modules_banner_fix);
        // The goods banner is turning while home is visible.
        assertTrue(goodsBanner.isTurning());

        // Switching to another tab must stop both banners. After five idle seconds the fixed
        // banner still shows its first page.
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        assertFalse(goodsBanner.isTurning());
        // idleFor moves the main looper clock forward five seconds, so any auto-turn timer due in
        // that time would fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility()); // 仍是第一页

        activity.findViewById(R.id.tv_index_tab_home).performClick();
        // Back on home, turning resumes, and after five seconds the first page is GONE because the
        // banner has moved on.
        assertTrue(goodsBanner.isTurning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }
}
