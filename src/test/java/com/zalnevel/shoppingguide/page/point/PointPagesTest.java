/*
 * Tests the point pages, the sign-in page and their adapters and row holders. open() reaches each
 * page through its personal-center entry, builds the recorded intent, points list at the page's
 * recycler and waits for an exact number of laid-out rows, footer and hidden empty row included.
 * The later tests bind adapters and holders directly to inflated layouts and to beans parsed by
 * Gson, without the stub. The list field is shared: setUp gives it a layout manager for the
 * direct-adapter tests, open() and the sign-in test replace it, and text(row, id) always reads
 * whichever list is current.
 */
package com.zalnevel.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.zalnevel.shoppingguide.adapter.holder.FooterViewHolder;
import com.zalnevel.shoppingguide.page.index.IndexActivity;
import com.zalnevel.shoppingguide.page.point.adapter.PointWithdrawRecordListAdapter;
import com.zalnevel.shoppingguide.page.point.adapter.RecRecommendGoodsListAdapter;
import com.zalnevel.shoppingguide.page.point.adapter.vh.MyOrderReListVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointDetailReListVH;
import com.zalnevel.shoppingguide.page.point.adapter.vh.PointStoreEmptyVH;
import com.zalnevel.shoppingguide.page.point.bean.OrderBean;
import com.zalnevel.shoppingguide.page.point.bean.PointDetailBean;
import com.zalnevel.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.zalnevel.shoppingguide.page.point.bean.RecommendGoodsBean;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 积分各页与签到页：从个人中心或首页签到头部打开，显示数据服务上的记录；适配器与条目的规则
 */
@RunWith(RobolectricTestRunner.class)
public class PointPagesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own plain host activity.
     */
    private final Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Only has a parent-less RecyclerView until open() or the sign-in test swaps in a page's own
     * list.
     */
    private RecyclerView list = new RecyclerView(plain);

    @Before
    public void setUp() throws Exception {
        StubServer.start(app);
        // Saved as logged in so the point pages load the user's data instead of asking for login.
        LoginUtil.saveUser(app, "1", "小明");
        // Without a layout manager the RecyclerView lays out no children, and the direct-adapter
        // tests read children.
        list.setLayoutManager(new LinearLayoutManager(plain));
    }

    /**
     * rows counts laid-out children, e.g. 12 for the withdraw list: the zero-height empty row, 10
     * records and the footer.
     */
    private <T extends Activity> T open(int entryId, Class<T> page, int rows) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.tv_index_tab_personal).performClick();
        index.getCurrentFragment().getView().findViewById(entryId).performClick();
        T activity = Robolectric.buildActivity(page, shadowOf(index).getNextStartedActivity()).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recycler_point_list);
        // Waiting on child count rather than item count makes sure rows are laid out before their
        // text is read.
        StubServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String text(int row, int id) {
        return text(list.getChildAt(row), id);
    }

    private static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static int textColor(View view, int id) {
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }

    private int color(int id) {
        return plain.getResources().getColor(id);
    }

    private View inflate(int layout) {
        // Inflating against a FrameLayout without attaching keeps the XML's layout params, which
        // the height checks below read.
        return LayoutInflater.from(plain).inflate(layout, new FrameLayout(plain), false);
    }

    @Test
    public void withdrawRecordsLoadMoreAtTheEndOfTheList() throws Exception {
        open(R.id.linear_personal_module_point_info_withdraw, PointWithdrawRecordActivity.class, 12);
        assertEquals("提现40元", text(1, R.id.tv_point_withdraw_detail_amount));
        // Row 11 is the footer, which says it is loading while more pages may follow.
        assertEquals("正在加载…", text(11, R.id.tv_refresh_load_footer_remind));
        // 行布局按列表宽度铺满（不丢失XML中的match_parent）
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.getChildAt(1).getLayoutParams().width);
        // The footer, like the record rows, must keep the list's full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, list.getChildAt(11).getLayoutParams().width);
        list.getChildAt(1).performClick();
        // Clicking a record toasts its amount and status.
        assertEquals("提现40元：审核中", ShadowToast.getTextOfLatestToast());

        // Runs pending layout before the scroll, so the scroll reaches the real end of the list.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        // 14 children means two more records: index 12 is the last record and 13 the footer, now
        // saying no more data.
        StubServer.idleUntil(() -> list.getChildCount() == 14);
        assertEquals("提现10元", text(12, R.id.tv_point_withdraw_detail_amount));
        assertEquals("没有更多数据啦", text(13, R.id.tv_refresh_load_footer_remind));
    }

    @Test
    public void detailStoreAndOrderPagesShowTheUsersData() throws Exception {
        // The detail page shows 6 rows; row 1 shows the type text of its record.
        open(R.id.linear_personal_point_info, PointDetailActivity.class, 6);
        assertEquals("提现失败返还", text(1, R.id.tv_point_detail_type_remind));

        open(R.id.linear_personal_module_point_info_store, PointStoreActivity.class, 5);
        assertEquals("120", text(0, R.id.tv_point_store_no));
        assertEquals("20积分", text(2, R.id.tv_use_point_no));
        // Row 4 of the store carries the expired mark.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.view_lose_efficacy).getVisibility());

        Activity orders = open(R.id.linear_to_my_order, MyOrderActivity.class, 4);
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number on the clipboard and toasts a confirmation.
        list.getChildAt(2).findViewById(R.id.linear_order_num_copy).performClick();
        assertEquals("T2002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
        // The local tab swaps the list to 3 rows, and the same copy button then copies that tab's
        // order number.
        orders.findViewById(R.id.tv_my_order_tab_local).performClick();
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).findViewById(R.id.linear_order_num_copy).performClick();
        assertEquals("L3001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkInFromTheHomeHeaderRaisesThePointsOnce() throws Exception {
        // Restarted and logged in as a second user, so this sign-in starts from 0 points and not
        // yet signed today.
        StubServer.restart(app);
        LoginUtil.saveUser(app, "2", "小红");
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        index.get().findViewById(R.id.tv_index_tab_personal).performClick();
        // The personal view is captured before switching to the home tab, so the test can later
        // check that it updates.
        View personal = index.get().getCurrentFragment().getView();
        index.get().findViewById(R.id.tv_index_tab_home).performClick();
        index.get().findViewById(R.id.relative_index_home_sign_base).performClick();
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(index.get()).getNextStartedActivity()).setup().get();
        View sign = page.getWindow().getDecorView();
        list = (RecyclerView) sign.findViewById(R.id.recycler_sign_in_recommend);
        // Both the points text and the 6 recommend rows come from the stub, so the test waits for
        // both.
        StubServer.idleUntil(() -> text(sign, R.id.tv_sign_in_points).equals("我的积分：0") && list.getChildCount() == 6);
        assertEquals("今日未签到", text(sign, R.id.tv_sign_in_state));
        assertEquals("坚果礼盒1kg", text(1, R.id.tv_goods_recommend_title));

        sign.findViewById(R.id.btn_sign_in).performClick();
        StubServer.idleUntil(() -> text(sign, R.id.tv_sign_in_points).equals("我的积分：5"));
        assertEquals("今日已签到", text(sign, R.id.tv_sign_in_state));
        assertFalse(sign.findViewById(R.id.btn_sign_in).isEnabled());
        // The personal page still shows the old state right after signing; it changes only after
        // the index activity resumes and the tab is shown again.
        assertEquals("签到", text(personal, R.id.tv_sign_remind));
        index.pause().resume();
        index.get().findViewById(R.id.tv_index_tab_personal).performClick();
        StubServer.idleUntil(() -> text(personal, R.id.tv_sign_remind).equals("已签到"));

        // 同一天再签到：回调null（不再记签到、不加分）
        Object[] again = {this};
        SignModel.signIn(app, new ApiClient.Callback<Integer>() {
            @Override
            public void onSuccess(Integer points) {
                again[0] = points;
            }

            @Override
            public void onFailure(Exception e) {
                again[0] = e;
            }
        });
        StubServer.idleUntil(() -> again[0] != this);
        assertNull(again[0]);
    }

    @Test
    public void withdrawRowsAreEmptyRowRecordsFooterAndPagesAppend() {
        List<PointWithdrawRecordBean> records = new ArrayList<>();
        PointWithdrawRecordListAdapter adapter = new PointWithdrawRecordListAdapter(plain, records);
        list.setAdapter(adapter);
        // With no records the adapter still has two rows: the empty row (type -2) and the footer
        // (type -1).
        assertEquals(Arrays.asList(-2, -1), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1)));
        assertEquals("暂无提现记录", text(0, R.id.tv_empty_reminder));

        adapter.updateLoadStatus(FooterViewHolder.LOAD_STATUS_LOADING);
        assertEquals("正在加载…", text(1, R.id.tv_refresh_load_footer_remind));
        // Appending two records gives 4 children: the empty row, now 0 high, two records and the
        // footer.
        adapter.appendRecords(Arrays.asList(bean("{\"amount\":\"4\"}", PointWithdrawRecordBean.class),
                bean("{\"amount\":\"5\"}", PointWithdrawRecordBean.class)));
        adapter.updateLoadStatus(FooterViewHolder.LOAD_STATUS_NO_MORE);
        assertEquals(4, list.getChildCount());
        assertEquals(0, list.getChildAt(0).getLayoutParams().height);
        assertEquals("提现4元", text(1, R.id.tv_point_withdraw_detail_amount));
        // Position 2 is the second record, because position 0 is the empty row.
        assertEquals("5", adapter.getRecord(2).getAmount());
        assertEquals("没有更多数据啦", text(3, R.id.tv_refresh_load_footer_remind));
    }

    @Test
    public void emptyRowsShowOnlyWithoutData() {
        PointStoreEmptyVH storeEmpty = new PointStoreEmptyVH(inflate(R.layout.layout_point_store_list_item_empty), plain);
        // A null list shows the reminder; a non-empty list collapses the row to height 0.
        storeEmpty.bindData(null, "暂无");
        assertEquals("暂无", text(storeEmpty.itemView, R.id.tv_empty_reminder));
        storeEmpty.bindData(Collections.singletonList(1), "暂无");
        assertEquals(0, storeEmpty.itemView.getLayoutParams().height);

        List<RecommendGoodsBean> goods = new ArrayList<>();
        // The adapter is given the goods list that is later added to, so notifyDataSetChanged
        // shows the new goods.
        list.setAdapter(new RecRecommendGoodsListAdapter(plain, goods));
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        goods.add(bean("{\"dtitle\":\"T恤\",\"yuanjia\":39.9,\"quanJine\":10}", RecommendGoodsBean.class));
        list.getAdapter().notifyDataSetChanged();
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(list.getChildAt(0).getVisibility(), list.getChildAt(2).getVisibility()));
        // Price is the original price less the coupon: 39.9 - 10 = 29.9, shown with a yuan sign.
        assertEquals("¥29.9", text(1, R.id.tv_goods_recommend_price));
    }

    @Test
    public void orderStatusesAndPointTypes() throws Exception {
        // 同一行依次显示各状态：标签与颜色不沿用上一单
        String[][] orders = {{"3", "已结算", "+3", "获得积分："}, {"4", "已失效", "--", "预估积分："},
                {"2", "已付款", "+3", "预估积分："}, {"1", "", "+3", "预估积分："}};
        // One row is reused for all four orders, so a label or color left over from the last bind
        // would show.
        View orderRow = inflate(R.layout.layout_my_order_list_item);
        MyOrderReListVH holder = new MyOrderReListVH(orderRow, plain, plain);
        for (String[] order : orders) {
            // Status 3 shows "获得积分：已结算+3"; status 4 shows "--" and the grey colors; status 1
            // leaves the status text empty.
            holder.bindItem(1, bean("{\"status\":" + order[0] + ",\"predictIntegral\":\"3\"}", OrderBean.class), null);
            assertEquals(order[3] + order[1] + order[2], text(orderRow, R.id.tv_order_point_remind)
                    + text(orderRow, R.id.tv_order_status) + text(orderRow, R.id.tv_order_goods_point));
            boolean expired = order[0].equals("4");
            assertEquals(color(expired ? R.color.color_not_selected : R.color.color_theme), textColor(orderRow, R.id.tv_order_status));
            assertEquals(color(expired ? R.color.color_9b9b : R.color.color_setting_logout), textColor(orderRow, R.id.tv_order_goods_point));
        }
        // For userIntegral 10, types 1 to 5 show these texts; only type 4 is negative.
        String[] points = {"+10", "+10", "+10", "-10", "+10"};
        for (int type = 1; type <= 5; type++) {
            View row = inflate(R.layout.layout_point_detail_modules_list_item);
            new PointDetailReListVH(row, plain, plain).bindData(0,
                    bean("{\"integralType\":" + type + ",\"userIntegral\":10}", PointDetailBean.class));
            assertEquals(points[type - 1], text(row, R.id.tv_point_detail_point_num));
            // 类型图标按资源id加载后显示出来
            ImageView icon = (ImageView) row.findViewById(R.id.item_point_detail_type_img);
            // The type icon is set later than bindData returns, so the test waits for its
            // drawable.
            StubServer.idleUntil(() -> icon.getDrawable() != null);
        }
    }
}
