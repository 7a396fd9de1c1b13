/*
 * Withdrawal record screen with paged loading. loadNextPage is the single entry point: the first
 * load and every scroll to the bottom call it. It requests page+1 with PAGE_SIZE records, newest
 * first, and on success either creates the adapter or appends to it. The loading flag and the
 * adapter's load status together decide whether a new request starts. At most one page request is
 * in flight, and none is sent after a short page.
 */
package com.zalnevel.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.adapter.holder.FooterViewHolder;
import com.zalnevel.shoppingguide.page.point.adapter.PointWithdrawRecordListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 提现记录页：新的在前，每页PAGE_SIZE条，滑到列表底部时取下一页，不足一页即没有更多
 */
public class PointWithdrawRecordActivity extends PointListActivity implements PointWithdrawRecordListAdapter.OnItemClickListener {

    public static final int PAGE_SIZE = 10;
    private static final Type RECORDS = new TypeToken<List<PointWithdrawRecordBean>>() {
    }.getType();

    private PointWithdrawRecordListAdapter adapter;
    /**
     * Count of pages loaded successfully. It is 0 before the first reply, so the first request
     * asks for _page=1.
     */
    private int page;
    /**
     * True while a page request is outstanding. Without it, repeated onScrolled events at the
     * bottom would send duplicate requests.
     */
    private boolean loading;

    @Override
    protected int getTitleId() {
        return R.string.point_withdraw_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerPointList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) being false means
                // the list cannot move further down, so its end is visible.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void loadDataIfNeeded() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Stops if a request is already running or the last reply was short. Before the first
        // reply adapter is null, so only the loading flag applies.
        if (loading || (adapter != null && adapter.getLoadStatus() == FooterViewHolder.LOAD_STATUS_NO_MORE)) {
            return;
        }
        loading = true;
        ApiClient.get(this, "withdraws?userId=" + userId + "&_sort=id&_order=desc&_page=" + (page + 1) + "&_limit=" + PAGE_SIZE,
                RECORDS, new Loaded<List<PointWithdrawRecordBean>>() {
                    @Override
                    public void onSuccess(List<PointWithdrawRecordBean> records) {
                        loading = false;
                        // page advances only on success, so a failed request is retried with the
                        // same page number on the next scroll.
                        page++;
                        if (adapter == null) {
                            adapter = new PointWithdrawRecordListAdapter(PointWithdrawRecordActivity.this, records);
                            adapter.setOnItemClickListener(PointWithdrawRecordActivity.this);
                            recyclerPointList.setAdapter(adapter);
                        } else {
                            adapter.appendRecords(records);
                        }
                        // A full page may have more records behind it; a short one ends paging.
                        // Example: a reply of 10 records then one of 3 gives page 2 and NO_MORE,
                        // so no third request is sent. An empty first reply sets NO_MORE at once.
                        adapter.updateLoadStatus(records.size() < PAGE_SIZE
                                ? FooterViewHolder.LOAD_STATUS_NO_MORE : FooterViewHolder.LOAD_STATUS_LOADING);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Cleared before the toast so the next scroll can retry.
                        loading = false;
                        super.onFailure(e);
                    }
                });
    }

    /**
     * 点击一条记录：提示金额与状态
     */
    @Override
    public void onItemClick(View view, int position) {
        PointWithdrawRecordBean record = adapter.getRecord(position);
        Toast.makeText(this, getString(R.string.point_withdraw_record_toast, record.getAmount(), record.getStatus()),
                Toast.LENGTH_SHORT).show();
    }
}
