/*
 * Shows the pick page as a two-column grid: server-defined modules fill the first rows at full
 * width, and goods cards follow two to a row. load requests the "modules" list and, right after,
 * the first goods page from a GoodsPageLoader, so the two results arrive independently. Modules
 * reach the adapter through setModules, and goods pages arrive in onLoaded. load creates the
 * loader, so it must run before setupViews, which attaches that loader to the list. handleIntent
 * and homeCallback.loadMore both rerun the full load, and homeCallback's isLoading flag is true
 * only while the modules request is pending.
 */
package com.zalnevel.shoppingguide.page.index.home1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.goods.GoodsPageLoader;
import com.zalnevel.shoppingguide.page.index.home1.adapter.HomeModulesAdapter;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.page.index.home1.callback.BannerColorListener;
import com.zalnevel.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 首页精选页（首页第0页）：服务端下发的首页模块，其后两列商品流，滑到底加载下一页；
 * 推送交来时回到顶部重新加载
 */
public class IndexHomePickFragment extends BaseFragment
        implements IndexHomePresenter.TabPage, GoodsPageLoader.Listener {

    /**
     * Gson type for a list of raw JsonObject, so each module stays untyped until the adapter
     * parses its module_data by module type.
     */
    private static final Type MODULE_LIST = new TypeToken<List<JsonObject>>() {
    }.getType();

    // 模块列表回调：专栏倒计时结束时重新加载模块
    private final com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener homeCallback =
            new com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener() {
                // Reloads the modules and the goods from page one, not just a further page.
                @Override
                public void loadMore() {
                    load(activity);
                }
            };
    // 顶部轮播的颜色给首页头部背景着色
    private final HomeModulesAdapter adapter = new HomeModulesAdapter(new BannerColorListener() {
        // Both header views get the same color, so the header reads as one block behind the
        // banner.
        @Override
        public void onColorChanged(int color) {
            IndexHomeNewFragment.getBannerBackground().setBackgroundColor(color);
            IndexHomeNewFragment.getBackgroundNormal().setBackgroundColor(color);
        }
    }, homeCallback);
    private RecyclerView recyclerModules;
    private GoodsPageLoader loader;

    public static IndexHomePickFragment newInstance() {
        return new IndexHomePickFragment();
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        recyclerModules = (RecyclerView) rootView.findViewById(R.id.recycler_goods_list);
    }

    @Override
    protected void setupViews() {
        // 模块占满两列，商品每个一列
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        // Example with 3 modules: positions 0 to 2 take both spans each, and positions 3 and 4
        // share the next row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isModule(position) ? 2 : 1;
            }
        });
        recyclerModules.setLayoutManager(layoutManager);
        recyclerModules.setAdapter(adapter);
        // Needs the loader that load creates.
        loader.attach(recyclerModules);
    }

    /**
     * 加载模块与第一页商品（首页在本页显示之前就开始加载，故由调用方给出Context）
     */
    public void load(Context context) {
        // The loader is created on the first load and reused afterwards, so a reload keeps the
        // same loader and its attachment to the list.
        if (loader == null) {
            loader = new GoodsPageLoader(context, "_sort=id", this);
        }
        // The flag covers only the modules request; it is cleared on success and on failure alike.
        homeCallback.isLoading = true;
        ApiClient.get(context, "modules", MODULE_LIST, new ApiClient.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> modules) {
                homeCallback.isLoading = false;
                adapter.setModules(modules);
            }

            @Override
            public void onFailure(Exception e) {
                homeCallback.isLoading = false;
                LogUtil.log("IndexHomePickFragment-load-modules-fail->" + e);
            }
        });
        // Sent without waiting for the modules result.
        loader.loadFirstPage();
    }

    /**
     * 首页显示时轮播继续，隐藏时停下
     */
    public void setPlaying(boolean playing) {
        adapter.setPlaying(playing);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Scrolls to the top before reloading, so the refreshed first goods page is what the user
        // sees.
        recyclerModules.scrollToPosition(0);
        load(activity);
    }

    @Override
    public void onLoaded(List<MGoodsData> goods, int page) {
        // Page 1 replaces the goods shown so far, and any other page appends to them; the modules
        // are untouched either way.
        if (page == 1) {
            adapter.setGoods(goods);
        } else {
            adapter.addGoods(goods);
        }
    }

    @Override
    public void onFailed(Exception e, int page) {
        // Only logged; goods already shown stay in the list.
        LogUtil.log("IndexHomePickFragment-load-goods-fail->" + page + "-" + e);
    }
}
