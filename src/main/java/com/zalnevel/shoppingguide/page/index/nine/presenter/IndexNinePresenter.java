/*
 * Loads the 9.9 page in two chained requests: first the navigation list, then the categories, but
 * only after navigation succeeds, so a navigation failure leaves the tabs unbuilt. Each category
 * becomes a GoodsListFragment that queries goods whose tags match its tag, shown in a ViewPager
 * with the tab layout bound to it. The pages list is shared with refresh, which refreshes the page
 * on screen and stops the swipe indicator when that page calls back. If either request fails,
 * loading is hidden and the error layout is shown; its button, wired in the constructor, restarts
 * from the navigation request.
 */
package com.zalnevel.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.goods.GoodsListFragment;
import com.zalnevel.shoppingguide.page.index.nine.IndexNineView;
import com.zalnevel.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.zalnevel.shoppingguide.page.index.nine.bean.NineCategoryBean;
import com.zalnevel.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.zalnevel.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 9.9包邮页的presenter：顶部导航、分类选项卡，每个分类一页商品（商品的标签含该分类的标签）
 */
public class IndexNinePresenter {

    /**
     * Type tokens carry the generic list types for parsing, which a plain class literal cannot
     * express because of type erasure.
     */
    private static final Type NAVIGATIONS = new TypeToken<List<NineNavigationBean>>() {
    }.getType();
    private static final Type CATEGORIES = new TypeToken<List<NineCategoryBean>>() {
    }.getType();

    private final IndexNineView view;
    /**
     * Empty until categories load, and then replaced on each successful load; refresh indexes it
     * by the pager's current item, so it must match the pager adapter.
     */
    private List<GoodsListFragment> pages = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        // The view's error button must already exist when the presenter is built, because the
        // constructor attaches its listener right away.
        this.view = view;
        //网络错误时重新加载
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    /**
     * 推送跳转：打开推送的链接
     */
    public void jumpPage(String url) {
        JumpHandler.openUrl(view.getHostActivity(), url);
    }

    /**
     * 加载顶部导航，再加载分类并建商品页；70002为首次加载，显示加载中
     */
    public void loadData(int loadStatus) {
        if (loadStatus == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Unlike the loading layout, the error layout is hidden for every status, so any reload
        // clears an earlier error.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "navigations", NAVIGATIONS, new ApiClient.Callback<List<NineNavigationBean>>() {
            @Override
            public void onSuccess(List<NineNavigationBean> navigations) {
                RecyclerView recycler = view.getNavigationRecycler();
                // Every successful load sets a new layout manager and adapter, replacing the
                // previous navigation rows.
                recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                recycler.setAdapter(new NineNavigationAdapter(activity, navigations));
                // Categories are requested only from here, after navigation succeeds, so the
                // loading layout stays up until they arrive or showError hides it.
                loadCategories(activity);
            }

            @Override
            public void onFailure(Exception e) {
                showError(e);
            }
        });
    }

    private void loadCategories(Activity activity) {
        ApiClient.get(activity, "nineCategories", CATEGORIES, new ApiClient.Callback<List<NineCategoryBean>>() {
            @Override
            public void onSuccess(List<NineCategoryBean> categories) {
                // pages and titles are filled in the same loop, so index i of both belongs to
                // category i; for example, the second tab is labelled with the second category's
                // title and shows the second fragment.
                pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (NineCategoryBean category : categories) {
                    // Encoding keeps spaces or '&' inside the tags_like value; for example, the
                    // tag "a b" is sent as tags_like=a%20b.
                    pages.add(GoodsListFragment.newInstance("tags_like=" + Uri.encode(category.getTag())));
                    titles.add(category.getTitle());
                }
                view.getViewPager().setAdapter(new TabFragmentPagerAdapter(view.getFragmentManager(), pages, titles));
                view.getTabLayout().setViewPager(view.getViewPager());
                // The loading layout stays up across both requests and is hidden only here or in
                // showError.
                view.getLoadingLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                showError(e);
            }
        });
    }

    private void showError(Exception e) {
        LogUtil.log("IndexNinePresenter-loadData-error-->" + e);
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 下拉刷新：重新加载当前分类页，完成后结束刷新
     */
    public void refresh() {
        // Refreshes only the page on screen, and the Runnable stops the swipe indicator when that
        // page calls it. Categories must have loaded first, because get on the empty starting list
        // throws IndexOutOfBoundsException.
        pages.get(view.getViewPager().getCurrentItem()).refresh(new Runnable() {
            @Override
            public void run() {
                view.getSwipeLayout().setRefreshing(false);
            }
        });
    }
}
