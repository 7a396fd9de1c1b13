/*
 * Two-column goods list driven by GoodsPageLoader. setupViews builds the grid, the adapter and the
 * loader from the query argument, and the loader's scroll listener requests later pages. The first
 * page is fetched on lazy load while the list is still empty, or through refresh. Loader callbacks
 * replace the list for page 1 and append for later pages. refresh stores a one-shot callback that
 * runs once page 1 arrives or any load fails.
 */
package com.zalnevel.shoppingguide.page.index.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * 商品列表页（首页分类页、9.9分类页）：可见时懒加载，按查询条件两列显示商品，滑到底加载下一页
 */
public class GoodsListFragment extends BaseFragment implements GoodsPageLoader.Listener {

    private RecyclerView recyclerGoodsList;
    private GoodsListAdapter adapter;
    private GoodsPageLoader loader;
    private Runnable onRefreshed;

    /**
     * @param query 商品的过滤条件，如 categoryId=2
     */
    public static GoodsListFragment newInstance(String query) {
        // The query travels in the arguments bundle, so setupViews can read it, including after
        // the fragment is recreated.
        Bundle args = new Bundle();
        args.putString("query", query);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.recycler_goods_list);
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new GoodsListAdapter(activity);
        recyclerGoodsList.setAdapter(adapter);
        loader = new GoodsPageLoader(activity, getArguments().getString("query"), this);
        loader.attach(recyclerGoodsList);
    }

    @Override
    protected void onLazyLoad() {
        // The request is skipped once data exists, so becoming visible again does not reload.
        if (adapter.getItemCount() == 0) {
            loader.loadFirstPage();
        }
    }

    /**
     * 重新加载第一页，完成后执行done
     */
    public void refresh(Runnable done) {
        // Only one pending callback is kept; a second refresh before the first finishes replaces
        // it.
        onRefreshed = done;
        loader.loadFirstPage();
    }

    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onLoaded(List<MGoodsData> goods, int page) {
        if (page == 1) {
            adapter.setGoods(goods);
            refreshed();
        } else {
            adapter.addGoods(goods);
        }
    }

    @Override
    public void onFailed(Exception e, int page) {
        Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        // A failure on any page also runs the pending refresh callback, so a waiting
        // pull-to-refresh ends.
        refreshed();
    }

    private void refreshed() {
        if (onRefreshed != null) {
            onRefreshed.run();
            // Cleared after it runs, so the callback fires once.
            onRefreshed = null;
        }
    }
}
