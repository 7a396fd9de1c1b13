/*
 * Pages through goods for one query. page and lastPage record progress, and loading blocks
 * overlapping requests. loadFirstPage resets all three and fetches page 1. loadNextPage fetches
 * page + 1 and advances the counter only on success. attach calls loadNextPage when a downward
 * scroll reaches the end. Results go to the Listener together with their page number.
 */
package com.zalnevel.shoppingguide.page.index.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 商品分页加载：按查询条件逐页取商品（每页PAGE_SIZE件），不足一页即为最后一页；列表滑到底时取下一页
 */
public class GoodsPageLoader {

    public interface Listener {
        /**
         * @param page 页码，1为第一页
         */
        void onLoaded(List<MGoodsData> goods, int page);

        void onFailed(Exception e, int page);
    }

    public static final int PAGE_SIZE = 10;
    private static final Type GOODS_LIST = new TypeToken<List<MGoodsData>>() {
    }.getType();

    private final Context context;
    private final String query;
    private final Listener listener;
    /**
     * Last page loaded successfully; 0 before any page has loaded.
     */
    private int page;
    private boolean loading;
    private boolean lastPage;

    /**
     * @param query 商品的过滤条件，如 categoryId=2、q=搜索词
     */
    public GoodsPageLoader(Context context, String query, Listener listener) {
        this.context = context;
        this.query = query;
        this.listener = listener;
    }

    public void loadFirstPage() {
        page = 0;
        lastPage = false;
        // Cleared so that a first-page reload runs even while an earlier request is still pending.
        loading = false;
        loadNextPage();
    }

    public void loadNextPage() {
        // Returns quietly while a request is running or after a short page, so repeated
        // bottom-scroll events send a single request.
        if (loading || lastPage) {
            return;
        }
        loading = true;
        // Computed here and stored in page only on success, so a failed page is retried with the
        // same number.
        final int next = page + 1;
        // Example: query categoryId=2 on page 3 requests goods?categoryId=2&_page=3&_limit=10.
        ApiClient.get(context, "goods?" + query + "&_page=" + next + "&_limit=" + PAGE_SIZE, GOODS_LIST,
                new ApiClient.Callback<List<MGoodsData>>() {
                    @Override
                    public void onSuccess(List<MGoodsData> goods) {
                        loading = false;
                        page = next;
                        // A page of fewer than 10 items ends paging. A page of exactly 10 leaves
                        // paging open, so one more request is made, which may come back empty.
                        lastPage = goods.size() < PAGE_SIZE;
                        listener.onLoaded(goods, next);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        loading = false;
                        listener.onFailed(e, next);
                    }
                });
    }

    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * 列表滑到底部时加载下一页
     */
    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom of the list has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
    }
}
