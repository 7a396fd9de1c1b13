/*
 * Presenter for the rush-buy page. It fetches the round list, then builds one list fragment per
 * round and a tab title from each round's display text. It hands the pager and the rounds to the
 * round indicator so the tabs and pages follow each other. The reload button, wired in the
 * constructor, reruns loadData, which hides the error panel and shows loading until the request
 * ends.
 */
package com.zalnevel.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.RushBuyRoundBean;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqView;
import com.zalnevel.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.zalnevel.shoppingguide.util.log.LogUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 抢购页的presenter：从服务端取场次，每个场次一页商品列表，场次条与分页互相联动
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private static final Type ROUND_LIST = new TypeToken<List<RushBuyRoundBean>>() {
    }.getType();

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
        // Wired at construction, so a failed first load can be retried without any further setup.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        ApiClient.get(view.getHostActivity(), "rounds", ROUND_LIST, new ApiClient.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(List<RushBuyRoundBean> rounds) {
                view.getLinearLoading().setVisibility(View.GONE);
                List<IndexDdqNewListFragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Fragment i gets round i and its index, so the pager position, the title and the
                // indicator entry line up.
                for (int i = 0; i < rounds.size(); i++) {
                    fragments.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
                    titles.add(rounds.get(i).getRound_show());
                }
                // Each successful load installs a new adapter that replaces any earlier pages. The
                // child fragment manager is used because these pages sit inside the tab's own
                // fragment.
                view.getViewpager().setAdapter(new TabFragmentPagerAdapter(view.getChildManager(), fragments, titles));
                view.getRecIndicator().setRounds(rounds, view.getViewpager());
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.error("IndexDdqPresenterImpl-loadData-->" + e);
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }
}
