/*
 * Tests the personal-center tab of IndexActivity with StubServer running and, unless a test logs
 * out, user "1" saved as logged in. openPersonal builds the activity, clicks the personal tab and
 * keeps the fragment's view in page, which text() and tap() read. tap() clicks a view and returns
 * the recorded intent's short class name, or its data string when the intent has no component,
 * such as a web page. Tests cover the logged-in data, login prompts when logged out, each entry's
 * target, the title fading in as the page scrolls, and logging out from settings.
 */
package com.zalnevel.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zalnevel.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.common.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 个人中心Tab：已登录/未登录，各入口，标题栏渐显，设置页退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {

    /**
     * The application context holds the saved login and the stub, so both carry over to every
     * activity built in a test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so logOutFromSettings can pause and resume the same activity.
     */
    private ActivityController<IndexActivity> controller;
    /**
     * Captured once per open; later clicks and scrolls act on this same view tree.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        StubServer.start(app);
        // Saved before openPersonal so the page is built logged in;
        // loggedOutShowsLoginAndEntriesAskForIt logs out first.
        LoginUtil.saveUser(app, "1", "小明");
    }

    private void openPersonal() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tv_index_tab_personal).performClick();
        page = controller.get().getCurrentFragment().getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String tap(int id) {
        page.findViewById(id).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // getShortClassName strips the app package, e.g. giving ".point.PointDetailActivity",
        // which is why callers use endsWith; a URL intent has no component, so its data string,
        // such as one ending in "/rules.html", is returned instead.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getShortClassName();
    }

    @Test
    public void loggedInShowsUserSignStateAndPoints() throws Exception {
        openPersonal();
        // Points arrive from the stub, so the test waits for them; the other fields are read once
        // the points show.
        StubServer.idleUntil(() -> text(R.id.tv_personal_module_point_info_num).equals("120"));
        assertEquals("小明", text(R.id.tv_personal_login_register));
        assertEquals("36", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("4", text(R.id.tv_personal_module_point_info_estimate_today));
        assertEquals("签到", text(R.id.tv_sign_remind));
        assertEquals("今日未签到，签到+5积分", text(R.id.tv_not_sign_remind));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_sign_remind).getVisibility());
    }

    @Test
    public void loggedOutShowsLoginAndEntriesAskForIt() {
        LoginUtil.logout(app);
        openPersonal();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        // Read without waiting: logged out, the page shows 0 points straight away.
        assertEquals("0", text(R.id.tv_personal_module_point_info_num));
        assertTrue(tap(R.id.tv_personal_login_register).endsWith("UserLoginActivity"));
        // The store entry, like the login text, sends a logged-out user to the login page.
        assertTrue(tap(R.id.linear_personal_module_point_info_store).endsWith("UserLoginActivity"));
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        openPersonal();
        assertTrue(tap(R.id.linear_personal_point_info).endsWith("point.PointDetailActivity"));
        assertTrue(tap(R.id.linear_personal_module_point_info_withdraw).endsWith("PointWithdrawRecordActivity"));
        assertTrue(tap(R.id.linear_personal_module_point_info_store).endsWith("PointStoreActivity"));
        assertTrue(tap(R.id.linear_to_my_order).endsWith("MyOrderActivity"));
        assertTrue(tap(R.id.relative_sign_base).endsWith("SignInActivity"));
        assertTrue(tap(R.id.linear_personal_module_point_info_rules).endsWith("/rules.html"));

        GridView tools = (GridView) page.findViewById(R.id.grid_personal_center_tools);
        // The tools grid gets its adapter only after the stub replies, so it is waited for.
        StubServer.idleUntil(() -> tools.getAdapter() != null);
        assertEquals(4, tools.getAdapter().getCount());
        // getView with a null convertView builds a fresh row; clicking it starts an activity whose
        // intent_tag is the first tool's tag.
        tools.getAdapter().getView(0, null, tools).performClick();
        assertEquals("纯棉", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("intent_tag"));

        // Collect switches to another tab of the same activity instead of starting a new one.
        page.findViewById(R.id.linear_to_collect).performClick();
        assertTrue(controller.get().getCurrentFragment() instanceof IndexCollectFragment);
    }

    @Test
    public void titleFadesInWhileScrolling() throws Exception {
        openPersonal();
        View scroll = page.findViewById(R.id.scroll_personal);
        // 两个宫格到了、布局完成后页面才够长可以滚动；渐显距离150dp，四舍五入为151px
        StubServer.idleUntil(() -> ((GridView) page.findViewById(R.id.grid_personal_center_activity)).getAdapter() != null
                && ((GridView) page.findViewById(R.id.grid_personal_center_tools)).getAdapter() != null);
        // Runs pending main-thread work, such as layout, so the scroll view has its full height
        // before scrollTo.
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair is a scroll offset and the expected title-background alpha; 150 gives full
        // 255, and scrolling back to 0 checks that the alpha falls again, not only rises.
        int[][] offsets = {{75, 126}, {150, 255}, {0, 0}, {40, 67}};
        for (int[] offset : offsets) {
            scroll.scrollTo(0, offset[0]);
            assertEquals(offset[1], page.findViewById(R.id.linear_personal_title_base).getBackground().getAlpha());
        }
    }

    @Test
    public void logOutFromSettings() {
        openPersonal();
        // The settings page is built from the recorded intent, since Robolectric does not launch
        // it.
        page.findViewById(R.id.linear_personal_to_setting).performClick();
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.btn_setting_logout).performClick();
        assertFalse(LoginUtil.isLogin(app));
        assertTrue(setting.isFinishing());
        // The page changes to logged out only after the activity goes through pause and resume.
        controller.pause().resume();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
    }
}
