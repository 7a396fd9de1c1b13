/*
 * Presenter for the favorites page on top of FavoriteCollectView. initData must run first, because
 * it captures the host Activity and creates the adapter that every other method uses. Loads arrive
 * through trackEvent or the reload button; each checks login, fetches the user's favorites with
 * goods embedded, fills the adapter and refreshes both counts. Manage mode is mirrored in this
 * class and in the adapter. The two bar checkboxes forward to adapter.select, and delete sends one
 * request per checked item.
 */
package com.zalnevel.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.favorite.FavoriteCollectView;
import com.zalnevel.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.zalnevel.shoppingguide.page.favorite.bean.CollectBean;
import com.zalnevel.shoppingguide.page.personal.login.UserLoginActivity;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;

import java.util.List;

/**
 * 收藏页：登录用户的收藏列表（失效商品标出），管理模式下全选/选失效/删除，未登录提示登录
 */
public class FavoritePresenterImpl implements FavoritePresenter {
    // 加载状态：70002 首次加载（显示加载中），70001 刷新
    private static final int LOAD_STATUS_FIRST = 70002;

    private final FavoriteCollectView view;
    private Activity activity;
    private CollectListAdapter adapter;
    /**
     * Mirror of the adapter's manage flag. The manage button toggles from this value, so both must
     * change together through setManageMode.
     */
    private boolean manageMode;

    public FavoritePresenterImpl(FavoriteCollectView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        activity = view.getHostActivity();
        adapter = new CollectListAdapter(activity);
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getCollectAllCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already flipped when the click arrives, so its new state
                // decides between select and unselect across all rows.
                adapter.select(view.getCollectAllCheckBox().isChecked(), false);
            }
        });
        view.getInvalidCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the select-all box, but limited to rows flagged invalid.
                adapter.select(view.getInvalidCheckBox().isChecked(), true);
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload uses the first-load status, so the loading panel shows again during
                // the retry.
                loadCollects(LOAD_STATUS_FIRST);
            }
        });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * 记录事件并按加载状态（重新）加载收藏列表：页面显示、下拉刷新都经过这里
     */
    @Override
    public void trackEvent(int loadStatus) {
        // The status code is sent as the event's label text; for example, 70001 is sent as
        // "70001".
        PageTrackUtil.trackEvent(activity, "collect", "" + loadStatus, "", "");
        loadCollects(loadStatus);
    }

    private void loadCollects(int loadStatus) {
        boolean login = LoginUtil.isLogin(activity);
        // Shown or hidden on every load, so a login made since the last load is picked up by the
        // next refresh.
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            // No request will run to end a pull-to-refresh, so it is ended here.
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Hides any earlier error before retrying; a failure shows it again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only the first-load status shows the full loading panel; a refresh relies on the
        // pull-to-refresh indicator instead.
        if (loadStatus == LOAD_STATUS_FIRST) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The user id is URL-encoded into the query. _expand=goods asks the data service to embed
        // each favorite's goods object, which the adapter reads for picture, title and price.
        ApiClient.get(activity, "collects?_expand=goods&userId=" + Uri.encode(LoginUtil.getUserId(activity)),
                new TypeToken<List<CollectBean>>() {
                }.getType(), new ApiClient.Callback<List<CollectBean>>() {
                    @Override
                    public void onSuccess(List<CollectBean> collects) {
                        // Both outcomes call loaded first, so neither the panel nor the refresh
                        // indicator is left running.
                        loaded();
                        // setCollects also clears the adapter's selection, so nothing is checked
                        // after a reload.
                        adapter.setCollects(collects);
                        updateCounts();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        loaded();
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void loaded() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void updateCounts() {
        // Both counts are read back from the adapter after each change. For example, 12 rows with
        // 3 invalid show 12 and 3.
        view.getCollectAllNum().setText("" + adapter.getItemCount());
        view.getInvalidNum().setText("" + adapter.getInvalidCount());
    }

    private void setManageMode(boolean on) {
        manageMode = on;
        view.getCollectManageView().setText(on ? R.string.collect_manage_done : R.string.collect_manage);
        int visibility = on ? View.VISIBLE : View.GONE;
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCbxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Both bar checkboxes are unchecked because adapter.setManageMode on the next line clears
        // the selection they stand for.
        view.getCollectAllCheckBox().setChecked(false);
        view.getInvalidCheckBox().setChecked(false);
        adapter.setManageMode(on);
    }

    /**
     * 删除勾选的收藏：逐条从数据服务删除，成功的从列表移除
     */
    private void deleteSelected() {
        List<CollectBean> selected = adapter.getSelected();
        // With nothing checked, only a toast is shown and no request is sent.
        if (selected.isEmpty()) {
            Toast.makeText(activity, R.string.collect_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // One independent request per item, with no ordering between them. Each success removes
        // its row and recounts, and each failure shows a toast. Failed rows therefore stay in the
        // list and stay selected.
        for (final CollectBean collect : selected) {
            ApiClient.delete(activity, "collects/" + collect.getId(), new ApiClient.Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    adapter.remove(collect);
                    updateCounts();
                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
