/*
 * Robolectric tests drive the 9.9 tab of IndexActivity against StubServer, which setUp starts on
 * the application context before each test builds a fresh activity. openNineTab clicks the tab,
 * keeps the shown fragment in nine and waits until the pager has an adapter and the first goods
 * page has rows. goods(page) reaches through that adapter to a GoodsListFragment's RecyclerView,
 * which every assertion on goods uses. Tests that change the stub's state, by posting goods or
 * stopping it, bring it back in a finally block so later tests start from the usual data.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.index.goods.GoodsListFragment;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * 9.9包邮Tab：导航、分类选项卡与商品页，导航打开集合商品列表，下拉刷新，网络错误重新加载
 */
@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    /**
     * A new activity is built in setUp for every test, so no UI state carries over between tests.
     */
    private IndexActivity activity;
    /**
     * Null until openNineTab or errorViewReloads sets it, and goods() dereferences it, so either
     * must run first.
     */
    private IndexNineNewFragment nine;

    @Before
    public void setUp() throws Exception {
        // The stub is started before the activity is built, so requests made during setup() find
        // it running.
        StubServer.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private void openNineTab() throws Exception {
        // The tab click swaps fragments at once, which is why getCurrentFragment can be read and
        // cast right after it.
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        nine = (IndexNineNewFragment) activity.getCurrentFragment();
        // The adapter is checked first; && short-circuits, so goods(0) is never called while the
        // pager has no adapter.
        StubServer.idleUntil(() -> nine.getViewPager().getAdapter() != null && goods(0).getChildCount() > 0);
    }

    private RecyclerView goods(int page) {
        // Every page of the pager is cast to GoodsListFragment, so a page of another type would
        // throw ClassCastException here.
        return ((GoodsListFragment) ((TabFragmentPagerAdapter) nine.getViewPager().getAdapter()).getItem(page)).getRecyclerView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNavigationCategoriesAndGoodsOfEachCategory() throws Exception {
        openNineTab();
        RecyclerView navigation = nine.getNavigationRecycler();
        // getChildCount counts laid-out row views, not adapter items, so this checks what is
        // actually on screen.
        assertEquals(3, navigation.getChildCount());
        assertEquals("居家好物", text(navigation.getChildAt(0), R.id.tv_nine_navigation_title));
        // Child 0 of the tab layout is used as the container of the tab views, and
        // tabs.getChildAt(i) as the tab for pager page i.
        ViewGroup tabs = (ViewGroup) nine.getTabLayout().getChildAt(0);
        assertEquals("精选", ((TextView) tabs.getChildAt(0)).getText().toString());
        // getItemCount counts adapter items, including any not laid out, unlike the child counts
        // used in the waits.
        assertEquals(10, goods(0).getAdapter().getItemCount());
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());

        tabs.getChildAt(2).performClick();
        // The wait is on page 2's rows because they only show up after its tab is clicked.
        StubServer.idleUntil(() -> goods(2).getChildCount() > 0);
        assertEquals(5, goods(2).getAdapter().getItemCount());
    }

    @Test
    public void categoryPageListsOnlyTheGoodsCarryingItsTag() throws Exception {
        // 标题含“居家”却没有这个标签的商品不属于居家分类
        boolean[] posted = {false};
        // A one-element array lets the anonymous callback set a flag the lambda below can read,
        // since both need an effectively final variable; Gson parses the single-quoted JSON
        // leniently.
        ApiClient.post(activity, "goods", new Gson().fromJson("{'dtitle':'居家清洁套装'}", Map.class),
                Map.class, new ApiClient.Callback<Map>() {
            @Override
            public void onSuccess(Map data) {
                posted[0] = true;
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        try {
            // The post must finish before the tab opens, so the extra goods already exists when
            // the category page is loaded.
            StubServer.idleUntil(() -> posted[0]);
            openNineTab();
            ((ViewGroup) nine.getTabLayout().getChildAt(0)).getChildAt(1).performClick();
            StubServer.idleUntil(() -> goods(1).getChildCount() > 0);
            // 6 is the category's usual count, so the posted goods was left out even though its
            // title contains the word.
            assertEquals(6, goods(1).getAdapter().getItemCount());
        } finally {
            // Restarted in finally whatever the outcome, because this test changed the stub's data
            // by posting to it.
            StubServer.restart(activity);
        }
    }

    @Test
    public void navigationTapOpensTheTagsGoodsList() throws Exception {
        openNineTab();
        // Robolectric records started activities rather than launching them, so the intent is
        // taken from the shadow and the list activity is built from it by hand.
        nine.getNavigationRecycler().getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        StubServer.idleUntil(() -> list.getGoodsRecycler().getChildCount() > 0);
        // The title comes from the navigation entry that was tapped, entry 1 here.
        assertEquals("零食小吃", text(list.getWindow().getDecorView(), R.id.tv_goods_list_title));
        assertEquals(5, list.getGoodsRecycler().getAdapter().getItemCount());
        assertEquals("香辣辣条", text(list.getGoodsRecycler().getChildAt(0), R.id.item_normal_recycler_tv_goods_name));

        // The back view finishes the activity; isFinishing is true right after the click.
        list.findViewById(R.id.linear_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void refreshReloadsTheShownPageAndEndsRefreshing() throws Exception {
        openNineTab();
        // A large scroll reaches the end of the list and makes it ask for the next page; 10
        // growing to 11 means that page held one goods.
        goods(0).scrollBy(0, 100000);
        StubServer.idleUntil(() -> goods(0).getAdapter().getItemCount() == 11);

        // The test relies on setRefreshing(true) starting a reload; the wait ends when refreshing
        // stops, and the count falling from 11 to 10 shows only the first page is reloaded.
        nine.getSwipeLayout().setRefreshing(true);
        assertTrue(nine.getSwipeLayout().isRefreshing());
        StubServer.idleUntil(() -> !nine.getSwipeLayout().isRefreshing());
        assertEquals(10, goods(0).getAdapter().getItemCount());
    }

    @Test
    public void errorViewReloads() throws Exception {
        // Stopped before the tab opens, so the fragment's first load fails and shows the error
        // layout.
        StubServer.stop();
        try {
            activity.findViewById(R.id.tv_index_tab_nine).performClick();
            nine = (IndexNineNewFragment) activity.getCurrentFragment();
            StubServer.idleUntil(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE);
            // When the error view shows, the loading layout has to be hidden rather than stacked
            // under it.
            assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        } finally {
            // Started again in finally, so other tests get a running stub and the reload below can
            // succeed.
            StubServer.start(activity);
        }
        // The reload click comes after the restart and then waits on the same condition
        // openNineTab uses.
        nine.getErrorReloadButton().performClick();
        StubServer.idleUntil(() -> nine.getViewPager().getAdapter() != null && goods(0).getChildCount() > 0);
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        // The navigation is rebuilt by the reload, with the same 3 entries as a normal open.
        assertEquals(3, nine.getNavigationRecycler().getChildCount());
    }
}
