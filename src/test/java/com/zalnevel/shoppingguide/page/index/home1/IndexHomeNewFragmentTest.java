/*
 * Robolectric tests for the home tab of IndexActivity: category tabs and pages, the category grid,
 * strategy entries, search hint, floating ad, check-in header, push intents and the offline error
 * layout. setUp restarts StubServer and logs out, so every test starts with no saved user. start
 * builds the activity and takes its current fragment as home. startAndLoad also idles until the
 * pager has an adapter and the strategy container holds three children. nextStarted turns the next
 * started intent into a comparable string: the component class when it has one, otherwise its
 * action.
 */
package com.zalnevel.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.zalnevel.shoppingguide.aapush.bean.IntentDataBean;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalnevel.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.page.point.SignInActivity;
import com.zalnevel.shoppingguide.page.point.SignModel;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;

/**
 * 首页Tab：分类标签与页面、分类弹层、攻略、搜索、浮动广告、签到状态、推送与网络异常界面
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    private Application app;
    /**
     * Kept so tests can deliver new intents to the same activity and read the activities it
     * started.
     */
    private ActivityController<IndexActivity> controller;
    private IndexHomeNewFragment home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer.restart(app);
        // Clears any saved user so the check-in header and login-gated taps begin in the
        // logged-out state.
        LoginUtil.logout(app);
    }

    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Whatever fragment the activity shows first is taken as the home fragment.
        home = (IndexHomeNewFragment) controller.get().getCurrentFragment();
    }

    private void startAndLoad() throws Exception {
        start();
        StubServer.idleUntil(() -> home.getViewPager().getAdapter() != null
                && home.getStrategyContainer().getChildCount() == 3);
    }

    private String nextStarted() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Explicit launches give a class name and implicit ones such as the settings screen give
        // an action, so both can be asserted with a single string comparison.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private void click(int id) {
        home.getView().findViewById(id).performClick();
    }

    @Test
    public void homeTabShowsCategoryPagesAndTheGridSwitchesPage() throws Exception {
        startAndLoad();
        PagerAdapter pages = home.getViewPager().getAdapter();
        assertEquals(4, pages.getCount());
        assertEquals("美食", pages.getPageTitle(2));
        assertTrue(home.getViewPager().findViewById(R.id.recycler_goods_list).isShown());
        // Child 0 of the tab layout is taken as the strip that holds one view per tab, so its
        // children can be tapped by index.
        LinearLayout tabs = (LinearLayout) home.getTabLayout().getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, home.getViewPager().getCurrentItem());

        // Opens the category picker. Choosing grid item 3 has to move the pager to 3, select tab 3
        // and clear the static isCategoryOpen flag.
        click(R.id.linear_index_home_category_pick_open);
        assertEquals("居家", home.getCategoryGrid().getAdapter().getItem(3));
        home.getCategoryGrid().performItemClick(null, 3, 3);
        assertEquals(3, home.getViewPager().getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(IndexHomeNewFragment.isCategoryOpen);

        // The search hint arrives from the server later, so the test waits for it. Tapping the
        // search box must pass that same text on as the "intent_tag" extra.
        StubServer.idleUntil(() -> "毛巾".contentEquals(home.getSearchRecommend().getText()));
        click(R.id.linear_index_home_search_base);
        assertEquals("毛巾", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("intent_tag"));
        home.getStrategyContainer().getChildAt(1).performClick();
        assertEquals(NineGatherGoodsListActivity.class.getName(), nextStarted());
        // Closing the floating ad hides its whole container as GONE, not INVISIBLE.
        home.getFloatClose().performClick();
        assertEquals(View.GONE, home.getDragFloatContainer().getVisibility());
    }

    @Test
    public void aLateStrategyReplyForAnEarlierHomeLeavesTheNewHomeWhole() throws Exception {
        // 每帧把时钟推进15ms，两个首页的10ms倒计时便帧帧到期；推进1ms则不会
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        startAndLoad();
        // Keeps the first home fragment before a second activity replaces home, so a reply can be
        // aimed at the old one.
        IndexHomeNewFragment first = home;
        startAndLoad(); // 旧首页的请求在新首页建好后才返回
        // Clearing the listener gives a signal: the late reply sets a listener on the old button
        // again, and that is what the wait below detects.
        first.getStrategyBtn().setOnClickListener(null);
        // A new presenter bound to the old fragment sends a strategy request after the new home is
        // already built.
        new IndexHomePresenter(first).loadStrategy();
        StubServer.idleUntil(() -> first.getStrategyBtn().hasOnClickListeners());
        // The new home's strategy button must still be the first child, with three children in
        // all, so the late reply changed only the old fragment's views.
        assertSame(home.getStrategyBtn(), home.getStrategyContainer().getChildAt(0));
        assertEquals(3, home.getStrategyContainer().getChildCount());
    }

    private void showHomeAgain() throws Exception {
        // Switching to another tab and back is how the test makes the home tab show the check-in
        // state again for whoever is saved as the user now.
        controller.get().findViewById(R.id.tv_index_tab_nine).performClick();
        controller.get().findViewById(R.id.tv_index_tab_home).performClick();
    }

    private void waitSigned(boolean signed) throws Exception {
        // Signed means the sign layout is VISIBLE and the not-signed base is GONE; unsigned is the
        // reverse, and both must hold together.
        StubServer.idleUntil(() -> home.getSignLayout().getVisibility() == (signed ? View.VISIBLE : View.GONE)
                && home.getNotSignBase().getVisibility() == (signed ? View.GONE : View.VISIBLE));
    }

    @Test
    public void signHeaderFollowsTodaysCheckInOfTheLoggedInUser() throws Exception {
        // A one-element array lets the callback report back, because an anonymous class can only
        // capture effectively final locals.
        boolean[] posted = {false};
        // Posts a check-in for user 1 dated SignModel.today() to the server's "signs" route. Gson
        // accepts the single-quoted JSON and builds a Map from it.
        ApiClient.post(app, "signs", new Gson().fromJson("{'userId':1,'date':'" + SignModel.today() + "'}",
                Map.class), Map.class, new ApiClient.Callback<Map>() {
            @Override
            public void onSuccess(Map data) {
                posted[0] = true;
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        // The activity is built only after the server confirms the post, so the first check-in
        // query already finds the record.
        StubServer.idleUntil(() -> posted[0]);
        // Logs in as the same user id the check-in was posted for, so the header shows signed.
        LoginUtil.saveUser(app, "1", "小明");
        start();
        waitSigned(true);
        click(R.id.relative_index_home_sign_base);
        assertEquals(SignInActivity.class.getName(), nextStarted());

        LoginUtil.saveUser(app, "2", "小红"); // 签到在别的日子
        showHomeAgain();
        waitSigned(false);
        // Once logged out the header shows not signed, and tapping it leads to login instead of
        // check-in.
        LoginUtil.logout(app);
        showHomeAgain();
        waitSigned(false);
        click(R.id.relative_index_home_sign_base);
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
    }

    private void push(int type, String url) {
        // Sends a new intent to the running activity, marked as coming from a push, carrying an
        // IntentDataBean parsed from its type and url.
        controller.newIntent(new Intent(app, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new Gson().fromJson("{'type':" + type + ",'url':'" + url + "'}",
                        IntentDataBean.class)));
    }

    @Test
    public void pushOpensItsUrlOrHandsTheIntentToPageZero() throws Exception {
        startAndLoad();
        // A type 6 push opens its url as the data of a view intent.
        push(6, "https://example.com/push");
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://example.com/push", view.getDataString());

        // The pager is moved off page 0 without animation first, so the type 13 push can be seen
        // bringing it back to page 0.
        home.getViewPager().setCurrentItem(2, false);
        push(13, "");
        assertEquals(0, home.getViewPager().getCurrentItem());
    }

    @Test
    public void withoutTheServerTheErrorLayoutOffersSettingsAndReload() throws Exception {
        // Stopping the server before start makes the first home load fail.
        StubServer.stop();
        start();
        StubServer.idleUntil(() -> home.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // The floating ad stays hidden while the error layout is up.
        assertEquals(View.GONE, home.getDragFloatContainer().getVisibility());
        click(R.id.tv_net_error_go_net_setting);
        // The settings link opens the system wireless settings by action.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted());

        StubServer.start(app);
        // After the server is back, reload must hide the error layout, set the pager adapter and
        // show the floating ad again.
        click(R.id.btn_net_error_reload);
        StubServer.idleUntil(() -> home.getErrorReloadLayout().getVisibility() == View.GONE
                && home.getViewPager().getAdapter() != null
                && home.getDragFloatContainer().getVisibility() == View.VISIBLE);
    }
}
