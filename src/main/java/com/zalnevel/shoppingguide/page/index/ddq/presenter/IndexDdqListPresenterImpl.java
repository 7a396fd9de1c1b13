/*
 * Presenter for a single rush-buy round page. initList must run before loadGoods completes,
 * because it creates the adapter that loadGoods fills. Scrolling feeds the last visible position
 * into updatePosition, which shows a current/total counter on the floating button. When scrolling
 * stops, the counter is swapped for the back-to-top control. A successful load replaces the goods,
 * toggles the empty view and resets the counter to 1.
 */
package com.zalnevel.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqListView;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.zalnevel.shoppingguide.page.index.goods.GoodsListAdapter;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.util.log.LogUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 抢购场次商品列表的presenter：取本场商品（goods?roundId=场次id），空场次显示空视图，
 * 悬浮按钮显示浏览进度，列表停下后变为回顶部
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    /**
     * Built once for the class. Gson needs this reified type to parse the response as a list of
     * MGoodsData.
     */
    private static final Type GOODS_LIST = new TypeToken<List<MGoodsData>>() {
    }.getType();

    private final IndexDdqListView view;
    private GoodsListAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    /**
     * 悬浮按钮显示"当前位置/本场商品数"；回顶部点击回到本页列表顶部（悬浮按钮为各场次共用）
     */
    @Override
    public void updatePosition(int position) {
        // The total is 0 before initList or for an empty round, which hides the whole floating
        // button. For example, 25 goods at position 7 shows "7" and "/25".
        int total = adapter == null ? 0 : adapter.getItemCount();
        view.getRelativeFloatBtn().setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // Each update switches the button to counter mode; the idle scroll state switches it to
        // back-to-top.
        view.getLinearFloatBtnNum().setVisibility(View.VISIBLE);
        view.getLinearFloatBtnToTop().setVisibility(View.GONE);
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_current)).setText("" + position);
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_total)).setText("/" + total);
        // Reassigned on every update, so the shared button scrolls whichever round page last
        // updated it.
        view.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        //滑动时显示进度，停下后显示回顶部
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 1-based: a last visible index of 0 shows as 1.
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.getLinearFloatBtnNum().setVisibility(View.GONE);
                    view.getLinearFloatBtnToTop().setVisibility(View.VISIBLE);
                }
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry uses the first-load status, so the loading panel is shown again.
                loadGoods(IndexDdqNewListFragment.DO_WITH_LOAD_STATUS_STOP);
            }
        });
    }

    /**
     * @param loadStatus 70004 首次加载（显示加载中），70001 下拉刷新（结束后收起刷新）
     */
    @Override
    public void loadGoods(int loadStatus) {
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (loadStatus == IndexDdqNewListFragment.DO_WITH_LOAD_STATUS_STOP) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // The query uses the id of the round bean this page was created with.
        ApiClient.get(view.getHostActivity(), "goods?roundId=" + view.getRoundBean().getRound_id(), GOODS_LIST, new ApiClient.Callback<List<MGoodsData>>() {
            @Override
            public void onSuccess(List<MGoodsData> goods) {
                loaded();
                adapter.setGoods(goods);
                // An empty round shows the empty view. updatePosition then also hides the floating
                // button, since the total is 0.
                view.getEmptyView().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                // New data starts the counter at the first item.
                updatePosition(1);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.error("IndexDdqListPresenterImpl-loadGoods-->" + e);
                loaded();
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    private void loaded() {
        view.getLinearLoading().setVisibility(View.GONE);
        // Both outcomes close the loading panel and end pull-to-refresh.
        view.getSwipeLayout().setRefreshing(false);
    }
}
