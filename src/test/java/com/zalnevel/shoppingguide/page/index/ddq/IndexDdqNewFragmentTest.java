/*
 * Robolectric tests that drive the limited-time sale tab of IndexActivity against StubServer. They
 * check the round indicator, each round's goods page, the empty and error states, pull-to-refresh
 * and the floating position button. Each test calls openTab, which builds the activity, taps the
 * tab and idles until the indicator holds three rounds or the error view shows. page(index) then
 * takes that round's fragment from the pager adapter and idles until its list is filled. setUp
 * starts the server for every test, and tests that stop it to force failures restart it in a
 * finally block.
 */
package com.zalnevel.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.ui.adapter.TabFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 限时抢购Tab：场次条与分页、各场商品、空场次、出错重载、下拉刷新、悬浮按钮
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    /**
     * Set by openTab and null until then; every helper that reads rounds or pages goes through it.
     */
    private IndexDdqNewFragment ddq;

    @Before
    public void setUp() throws Exception {
        // The server has to be answering before the activity is built, because the tab issues its
        // requests while it is being set up.
        StubServer.start(RuntimeEnvironment.getApplication());
    }

    private void openTab() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab bar views exist
        // before the click.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        ddq = (IndexDdqNewFragment) activity.getCurrentFragment();
        // The wait accepts either outcome so the same helper serves the failure test, where the
        // server is down and only the error view can appear.
        StubServer.idleUntil(() -> ddq.getRecIndicator().getChildCount() == 3 || shown(ddq.getLinearErrorReload()));
    }

    private IndexDdqNewListFragment page(int index) throws Exception {
        // getItem hands back the fragment for that pager index. Its list fills asynchronously, so
        // the wait holds until an adapter is attached and the loading view is no longer VISIBLE.
        IndexDdqNewListFragment page = (IndexDdqNewListFragment) ((TabFragmentPagerAdapter) ddq.getViewpager().getAdapter()).getItem(index);
        StubServer.idleUntil(() -> page.getRecyclerView().getAdapter() != null && !shown(page.getLinearLoading()));
        return page;
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the RecyclerView's attached child views, so the result lists the items laid out
     * on screen, not the adapter's whole data set.
     */
    private static List<String> titles(IndexDdqNewListFragment page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.item_normal_recycler_tv_goods_name));
        }
        return titles;
    }

    /**
     * The round index is the child index in the indicator, so round(0) is the first round.
     */
    private View round(int index) {
        return ddq.getRecIndicator().getChildAt(index);
    }

    @Test
    public void roundsComeUpAndTheChosenRoundShowsItsGoods() throws Exception {
        // The indicator shows time and status per round, and the first round starts selected.
        openTab();
        assertEquals("10:00", text(round(1), R.id.tv_round_time));
        assertEquals("抢购中", text(round(1), R.id.tv_round_status));
        assertTrue(round(0).isSelected());
        assertEquals(Arrays.asList("【两件装】纯棉短袖T恤", "坚果礼盒1kg", "加厚收纳箱"), titles(page(0)));

        // Selection is checked both ways: tapping a round moves the pager, and moving the pager
        // below moves the indicator's selection.
        round(1).performClick();
        assertEquals(1, ddq.getViewpager().getCurrentItem());
        assertTrue(round(1).isSelected());
        assertFalse(round(0).isSelected());
        assertEquals(Arrays.asList("宽松牛仔外套", "手工牛轧糖"), titles(page(1)));

        ddq.getViewpager().setCurrentItem(0);
        assertTrue(round(0).isSelected());
        assertFalse(round(1).isSelected());
    }

    @Test
    public void roundWithoutGoodsShowsTheEmptyView() throws Exception {
        openTab();
        // Round 2 has no goods in the stub data, so its page shows the empty view and no list
        // rows.
        assertFalse(shown(page(0).getEmptyView()));
        round(2).performClick();
        IndexDdqNewListFragment empty = page(2);
        assertTrue(shown(empty.getEmptyView()));
        assertEquals(0, empty.getRecyclerView().getChildCount());
        // The floating button stays hidden when a round has nothing to scroll through.
        assertFalse(shown(empty.getRelativeFloatBtn()));
    }

    @Test
    public void failedLoadsShowTheErrorViewAndReloadBringsTheDataBack() throws Exception {
        // With the server stopped before openTab, the first request fails and openTab returns
        // through the error-view branch of its wait.
        StubServer.stop();
        try {
            openTab();
            assertTrue(shown(ddq.getLinearErrorReload()));
            assertFalse(shown(ddq.getLinearLoading()));
        } finally {
            // Restarting in finally keeps later steps and tests served even if an assertion above
            // fails.
            StubServer.start(RuntimeEnvironment.getApplication());
        }
        // The tab-level reload is done only after the server is back, so it must bring the three
        // rounds in again.
        ddq.getBtnErrorReload().performClick();
        StubServer.idleUntil(() -> ddq.getRecIndicator().getChildCount() == 3);
        assertFalse(shown(ddq.getLinearErrorReload()));
        IndexDdqNewListFragment page = page(0);
        assertEquals(3, titles(page).size());

        StubServer.stop();
        try {
            // Forcing the refreshing state starts a page reload while the server is down. The page
            // must then drop the spinner and show its own error view.
            page.getSwipeLayout().setRefreshing(true);
            StubServer.idleUntil(() -> shown(page.getLinearErrorReload()));
            assertFalse(page.getSwipeLayout().isRefreshing());
        } finally {
            StubServer.start(RuntimeEnvironment.getApplication());
        }
        // This page-level reload is separate from the tab-level one above and refills only this
        // round's list.
        page.getBtnErrorReload().performClick();
        StubServer.idleUntil(() -> !shown(page.getLinearErrorReload()) && !shown(page.getLinearLoading()));
        assertEquals(3, titles(page).size());
    }

    /**
     * Sends one gesture with a single timestamp at x = 50. The first y is the DOWN, each later y
     * is a MOVE, and the last y is repeated for the UP. At least one y is needed.
     */
    private static void drag(ViewGroup layout, float... ys) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    private static void pull(ViewGroup layout) {
        // A downward pull from 100 to 400, which is 300 px in total.
        drag(layout, 100, 150, 400);
    }

    @Test
    public void pullExpandsACollapsedAppBarFirstThenRefreshes() throws Exception {
        openTab();
        IndexDdqNewListFragment page = page(0);
        SwipeToLoadLayout swipe = page.getSwipeLayout();
        // Collapsing the app bar makes the static scrollOffset negative, and the next steps read
        // that offset to tell whether the bar is expanded again.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false);
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
        // 向上滑不展开：每次手势从按下处量起
        drag(swipe, 600, 590);
        // Idles the main looper so any posted expand work runs before the offset is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);

        // While the bar is collapsed, the first pull only expands it: the offset returns to 0 and
        // no refresh starts.
        pull(swipe);
        assertFalse(swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, IndexDdqNewFragment.scrollOffset);

        // With the bar already expanded, the same pull now starts a refresh, which must end with
        // three rows and no error view.
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        StubServer.idleUntil(() -> !swipe.isRefreshing());
        assertEquals(3, titles(page).size());
        assertFalse(shown(page.getLinearErrorReload()));
    }

    @Test
    public void floatButtonShowsPositionOverTotalAndGoesBackToTop() throws Exception {
        // The floating button reads current position over total, here "1" and "/3" for the three
        // goods of round 0.
        openTab();
        IndexDdqNewListFragment page = page(0);
        View num = page.getLinearFloatBtnNum();
        assertTrue(shown(page.getRelativeFloatBtn()) && shown(num));
        assertEquals("1", text(num, R.id.tv_float_btn_num_current));
        assertEquals("/3", text(num, R.id.tv_float_btn_num_total));

        RecyclerView list = page.getRecyclerView();
        // A scroll much larger than the list, so it ends on the last item and the counter reads
        // "3". The button then switches to back-to-top and hides the number.
        list.scrollBy(0, 10000);
        assertTrue(list.getScrollY() > 0);
        assertEquals("3", text(num, R.id.tv_float_btn_num_current));
        assertTrue(shown(page.getLinearFloatBtnToTop()));
        assertFalse(shown(num));

        // Leaving the page and returning shows the number again while it keeps the last position
        // "3".
        ddq.getViewpager().setCurrentItem(1);
        ddq.getViewpager().setCurrentItem(0);
        assertTrue(shown(num));
        assertEquals("3", text(num, R.id.tv_float_btn_num_current));
        assertEquals("/3", text(num, R.id.tv_float_btn_num_total));

        list.scrollBy(0, -1);
        // Back-to-top must return the list to offset 0.
        page.getLinearFloatBtnToTop().performClick();
        assertEquals(0, list.getScrollY());
    }
}
