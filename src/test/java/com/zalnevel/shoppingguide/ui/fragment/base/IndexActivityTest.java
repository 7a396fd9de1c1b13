/*
 * Drives IndexActivity through Robolectric. Each test builds and resumes a fresh activity, then
 * clicks views or sends key events and intents, and checks which tab fragment is current and
 * visible. Tabs are switched by clicking their tab views, and the current fragment is read back
 * right away from getCurrentFragment. Each tab subclass marks its visibility with its own pair of
 * flags, so each check reads the fields that subclass uses. The category grid's state is read from
 * a static flag on IndexHomeNewFragment.
 */
package com.zalnevel.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.zalnevel.shoppingguide.aapush.bean.IntentDataBean;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.zalnevel.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zalnevel.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.zalnevel.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.zalnevel.shoppingguide.page.index.personal.IndexPersonalCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 启动页：五个Tab、一次显示一个、可见钩子、返回键与推送Intent
 * （放在基类的包内，以读取各子类所用的可见标志）
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Kept so a test can send later lifecycle events, such as a new intent, to the same activity
     * instance.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume and makes the window visible, so the start tab is
        // already shown when a test begins.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the tab view and reads the current fragment straight after, with no looper idling in
     * between, so the tab switch must finish inside the click.
     */
    private BaseChildFragment select(int tabId) {
        activity.findViewById(tabId).performClick();
        return activity.getCurrentFragment();
    }

    @Test
    public void startsOnHomeAndShowsOneTabAtATime() {
        BaseChildFragment home = activity.getCurrentFragment();
        assertTrue(home instanceof IndexHomeNewFragment);
        assertTrue(home.isVisibleToUser);
        assertEquals(View.VISIBLE, home.getView().getVisibility());

        BaseChildFragment nine = select(R.id.tv_index_tab_nine);
        assertTrue(nine instanceof IndexNineNewFragment);
        // IndexNineNewFragment keeps its visibility in isFragmentVisible rather than
        // isVisibleToUser, so that is the flag checked here.
        assertTrue(nine.isFragmentVisible);
        assertFalse(home.isVisibleToUser);
        // A hidden tab keeps its view but with visibility GONE, so the old instance can still be
        // checked after the switch.
        assertEquals(View.GONE, home.getView().getVisibility());

        BaseChildFragment ddq = select(R.id.tv_index_tab_ddq);
        assertTrue(ddq instanceof IndexDdqNewFragment);
        assertTrue(ddq.userVisible && ddq.pageShown);
        assertFalse(nine.isFragmentVisible);

        BaseChildFragment collect = select(R.id.tv_index_tab_collect);
        assertTrue(collect instanceof IndexCollectFragment);
        assertTrue(collect.isVisible && collect.isViewInited);

        BaseChildFragment personal = select(R.id.tv_index_tab_personal);
        assertTrue(personal instanceof IndexPersonalCenterFragment);
        assertTrue(personal.visible && personal.viewCreated);
        assertEquals(View.VISIBLE, personal.getView().getVisibility());
        assertEquals(View.GONE, collect.getView().getVisibility());

        // assertSame shows that the home fragment is reused, not rebuilt, when its tab is picked
        // again.
        assertSame(home, select(R.id.tv_index_tab_home));
        assertTrue(home.isVisibleToUser);
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());
    }

    @Test
    public void backKeyClosesTheCategoryGridFirst() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // isCategoryOpen is static, so it is read through the class rather than through a fragment
        // instance.
        assertTrue(IndexHomeNewFragment.isCategoryOpen);

        // Back while the grid is open returns true, meaning the key was used to close the grid
        // instead of leaving the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(IndexHomeNewFragment.isCategoryOpen);

        select(R.id.tv_index_tab_nine);
        // On another tab a key other than back is not consumed, so onKeyDown returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void newIntentReachesTheShownFragment() {
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(IndexHomeNewFragment.isCategoryOpen);

        // The push extras carry a type code and a loopback URL, with the bean built from JSON by
        // Gson.
        Intent push = new Intent(activity, IndexActivity.class)
                .putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new Gson().fromJson("{\"type\":6,\"url\":\"http://127.0.0.1:3000/\"}",
                        IntentDataBean.class));
        // newIntent hands the intent to the running activity, and the test expects the shown home
        // fragment to close its open grid in response.
        controller.newIntent(push);
        assertFalse(IndexHomeNewFragment.isCategoryOpen);
    }
}
