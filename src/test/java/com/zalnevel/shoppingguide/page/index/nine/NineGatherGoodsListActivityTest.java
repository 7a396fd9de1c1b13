/*
 * Tests NineGatherGoodsListActivity as JumpHandler.openGoodsList opens it: a blank activity makes
 * the call, and the intent it records is used to build the list. One test pages to the end, checks
 * that a further scroll adds nothing, then checks the float button counters, scroll-to-top and
 * pull-to-refresh. The other opens with the stub stopped, checks the error page and its
 * network-settings link, then restarts the stub and reloads.
 */
package com.zalnevel.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 集合商品列表：翻过最后一页、悬浮按钮、下拉刷新，网络错误页
 */
@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    /**
     * Set by open(); every helper and assertion reads it.
     */
    private NineGatherGoodsListActivity list;

    @Before
    public void setUp() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication());
    }

    private void open(String tag) {
        // The plain activity only serves as the caller whose next started intent is captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHandler.openGoodsList(from, "9.9包邮", tag);
        // Robolectric records the intent instead of launching it, so the list activity is built
        // from that intent by hand.
        list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private int count() {
        return list.getGoodsRecycler().getAdapter().getItemCount();
    }

    @Test
    public void pagesToTheLastPageFloatButtonAndPullToRefresh() throws Exception {
        open("九块九");
        // The first page holds 10 goods.
        StubServer.idleUntil(() -> count() == 10);
        RecyclerView recycler = list.getGoodsRecycler();
        recycler.scrollBy(0, 100000);
        // 11 after one scroll means the second and last page held one goods.
        StubServer.idleUntil(() -> count() == 11);
        assertEquals("11", list.getFloatBtnNumTotalView().getText().toString());

        // 最后一页之后不再追加
        recycler.scrollBy(0, 100000);
        // The fixed sleep plus an always-true wait give a page request from the second scroll time
        // to arrive, so an extra append would show up in the count below.
        Thread.sleep(300);
        StubServer.idleUntil(() -> true);
        assertEquals(11, count());
        // After scrolling the float button is shown, and its current counter matches the 11 loaded
        // goods.
        assertEquals(View.VISIBLE, list.getFloatBtnLayout().getVisibility());
        assertEquals("11", list.getFloatBtnNumCurrentView().getText().toString());

        // Clicking the float button returns the list to the top and hides the button again.
        list.getFloatBtnLayout().performClick();
        assertEquals(0, recycler.getScrollY());
        assertEquals(View.GONE, list.getFloatBtnLayout().getVisibility());

        // A refresh reloads only the first page, so the count falls from 11 back to 10.
        list.getSwipeLayout().setRefreshing(true);
        StubServer.idleUntil(() -> !list.getSwipeLayout().isRefreshing());
        assertEquals(10, count());
    }

    @Test
    public void errorViewOpensNetSettingAndReloads() throws Exception {
        // Stopped before open, so the first load fails; started again in finally even if an
        // assertion throws.
        StubServer.stop();
        try {
            open("美食");
            StubServer.idleUntil(() -> list.getErrorReloadLayout().getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.getLoadingLayout().getVisibility());
            // The settings link starts an intent with the wireless-settings action and no
            // component.
            list.findViewById(R.id.tv_net_error_go_net_setting).performClick();
            Intent setting = shadowOf(list).getNextStartedActivity();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, setting.getAction());
        } finally {
            StubServer.start(list);
        }
        list.getErrorReloadButton().performClick();
        // Reload after the restart; 5 is the goods count of the tag used here.
        StubServer.idleUntil(() -> count() == 5);
        assertEquals(View.GONE, list.getErrorReloadLayout().getVisibility());
    }
}
