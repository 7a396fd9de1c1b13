/*
 * Drives the collection goods list. init builds a two-column grid, creates a GoodsPageLoader whose
 * query is the intent's "intent_tag" extra, and wires the floating and reload buttons, so it must
 * run before loadData. loadData shows the loading layout on a first load and asks the loader for
 * page one. The loader answers through onLoaded, which replaces the goods for page 1 and appends
 * them otherwise, or through onFailed. While scrolling, the floating button shows the last visible
 * position over the total, and it switches to back-to-top when scrolling stops.
 */
package com.zalnevel.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.goods.GoodsListAdapter;
import com.zalnevel.shoppingguide.page.index.goods.GoodsPageLoader;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.page.index.nine.GatherGoodsView;
import com.zalnevel.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * 9.9商品集合列表的presenter：按集合标签分页取商品，滑到底加载下一页；
 * 悬浮按钮显示浏览位置/总数，点击回顶部
 */
public class GatherGoodsPresenterImpl implements GatherGoodsPresenter, GoodsPageLoader.Listener {

    private final GatherGoodsView view;
    /**
     * adapter and loader are created in init; loadData and the loader callbacks depend on them.
     */
    private GoodsListAdapter adapter;
    private GoodsPageLoader loader;

    public GatherGoodsPresenterImpl(GatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getActivityInstance();
        final RecyclerView recycler = view.getGoodsRecycler();
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recycler.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(activity);
        recycler.setAdapter(adapter);
        // Uri.encode keeps spaces or '&' in the tag from breaking the query; for example, the tag
        // "a b" becomes q=a%20b.
        loader = new GoodsPageLoader(activity, "q=" + Uri.encode(activity.getIntent().getStringExtra("intent_tag")), this);
        loader.attach(recycler);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //离开顶部时显示悬浮按钮：当前位置/总数
                view.getFloatBtnLayout().setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // The position counts from one: with items 0 to 5 visible the counter reads 6,
                // shown against the total set in onLoaded.
                view.getFloatBtnNumCurrentView().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动中显示位置，停下显示回顶部
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                // The counter part and the back-to-top part are always opposites and switch
                // together at every scroll-state change.
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }
        });
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without smooth scrolling, so even a long list is back at the top at once.
                recycler.scrollToPosition(0);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry uses the first-load status, so the loading layout comes back and the
                // error layout is hidden.
                loadData(70002);
            }
        });
    }

    /**
     * 加载第一页：70002首次加载显示加载中，70001下拉刷新
     */
    @Override
    public void loadData(int loadStatus) {
        // Only 70002 touches these layouts; any other value, such as 70001 for pull-to-refresh,
        // leaves them as they are, and onLoaded or onFailed stops the refresh indicator.
        if (loadStatus == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        loader.loadFirstPage();
    }

    @Override
    public void onLoaded(List<MGoodsData> goods, int page) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // Page 1 replaces the goods, so a refresh drops every later page; any other page is
        // appended.
        if (page == 1) {
            adapter.setGoods(goods);
        } else {
            adapter.addGoods(goods);
        }
        // The total is the adapter's item count after this page, so it grows as more pages load.
        view.getFloatBtnNumTotalView().setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void onFailed(Exception e, int page) {
        LogUtil.log("GatherGoodsPresenterImpl-loadData-error-->" + e);
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        //没有商品时显示网络错误页，否则提示
        if (adapter.getItemCount() == 0) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(view.getActivityInstance(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }
}
