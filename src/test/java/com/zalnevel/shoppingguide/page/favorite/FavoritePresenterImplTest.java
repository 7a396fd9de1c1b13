/*
 * Robolectric tests of the favorites tab inside IndexActivity, run against StubServer. Each test
 * restarts the stub, optionally saves a user with LoginUtil, builds a fresh activity and clicks
 * the collect tab. It then waits on StubServer.idleUntil for asynchronous loads and deletes before
 * checking the list, the counters and the not-logged-in layout. User 1 starts with three
 * favorites, the third of which is invalid.
 */
package com.zalnevel.shoppingguide.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.common.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 收藏Tab：登录用户的收藏、未登录、全选删除、空选删除、选失效商品
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritePresenterImplTest {

    private Application app;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Restarting before every test gives each test the stub's starting data, so deletions in
        // one test do not leak into another.
        StubServer.restart(app);
    }

    private void openCollectTab() {
        // Builds a new activity on each call, so calling it again reloads favorites from the
        // server.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void openLoggedInList() throws Exception {
        LoginUtil.saveUser(app, "1", "小明");
        openCollectTab();
        // The user is saved before the tab opens, and the wait ends once all three favorites are
        // listed.
        StubServer.idleUntil(() -> list().getAdapter().getItemCount() == 3);
        // Clicking manage switches the tab into its editing state; the select-all test checks that
        // the button then reads 完成.
        activity.findViewById(R.id.linear_collect_manage).performClick();
    }

    @Test
    public void listsTheLoggedInUsersGoods() throws Exception {
        LoginUtil.saveUser(app, "1", "小明");
        openCollectTab();
        StubServer.idleUntil(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("【两件装】纯棉短袖T恤",
                ((TextView) list().getChildAt(0).findViewById(R.id.tv_collect_goods_name)).getText().toString());
        // The third row is the invalid item: it shows the invalid label, and the counters read 3
        // in all and 1 invalid.
        assertEquals(View.VISIBLE, list().getChildAt(2).findViewById(R.id.tv_collect_goods_invalid).getVisibility());
        assertEquals("3", text(R.id.tv_collect_all_num));
        assertEquals("1", text(R.id.tv_collect_invalid_num));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_not_login).getVisibility());
    }

    @Test
    public void loggedOutShowsTheLoginLayoutAndOpensLoginOnce() {
        openCollectTab();
        // With no saved user, opening the tab already starts the login screen once; the button
        // starts it a second time, and nothing further is queued.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selectAllAndDeleteEmptiesTheListOnTheServer() throws Exception {
        openLoggedInList();
        assertEquals("完成", text(R.id.tv_collect_manage));
        // Select-all followed by delete must empty the list and reset both counters to zero.
        activity.findViewById(R.id.checkbox_collect_all).performClick();
        activity.findViewById(R.id.linear_collect_delete).performClick();
        StubServer.idleUntil(() -> list().getAdapter().getItemCount() == 0);
        assertEquals("0", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));

        // A second activity reloads from the server; an empty list once loading ends shows that
        // the deletion persisted.
        openCollectTab();
        StubServer.idleUntil(() -> View.GONE == activity.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void deleteWithNothingSelectedDeletesNothing() throws Exception {
        openLoggedInList();
        // Deleting with nothing selected only shows the collect_delete_none toast and leaves all
        // three items in place.
        activity.findViewById(R.id.linear_collect_delete).performClick();
        assertEquals(app.getString(R.string.collect_delete_none), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void invalidBoxSelectsOnlyTheInvalidGoods() throws Exception {
        openLoggedInList();
        // The invalid box selects just the one invalid item, so deleting leaves two valid items
        // and an invalid count of 0.
        activity.findViewById(R.id.checkbox_collect_invalid).performClick();
        activity.findViewById(R.id.linear_collect_delete).performClick();
        StubServer.idleUntil(() -> list().getAdapter().getItemCount() == 2);
        assertEquals("0", text(R.id.tv_collect_invalid_num));
        assertEquals("2", text(R.id.tv_collect_all_num));
    }
}
