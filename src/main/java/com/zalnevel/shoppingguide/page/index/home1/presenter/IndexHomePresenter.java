/*
 * Drives the home screen through IndexHomeView: each load method sends one ApiClient request and
 * updates widgets from its callbacks. pages and titles are matching lists whose index 0 is always
 * the single pick page; refresh rebuilds the rest from "categories" and rebinds the pager and the
 * tab bar. The error layout's reload button reruns refresh, loadStrategy, loadPick and loadFloat.
 * Visibility changes start or stop the pick page's banners, and selectTab hands back the selected
 * page as a TabPage.
 */
package com.zalnevel.shoppingguide.page.index.home1.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.goods.GoodsListFragment;
import com.zalnevel.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.zalnevel.shoppingguide.page.index.home1.IndexHomePickFragment;
import com.zalnevel.shoppingguide.page.index.home1.IndexHomeView;
import com.zalnevel.shoppingguide.page.point.SignModel;
import com.zalnevel.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;
import com.zalnevel.shoppingguide.util.net.ApiClient;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页的presenter：搜索推荐词、签到状态、超值攻略、分类标签与页面（第0页精选，其余为各分类商品）、
 * 分类弹层、浮动广告与网络异常界面
 */
public class IndexHomePresenter implements IndexHomeNewFragment.IndexHomeVisibilityListener {

    private final IndexHomeView view;
    private final Activity activity;
    /**
     * Created once and kept across refreshes, so its loader and loaded content survive every
     * category rebuild.
     */
    private final IndexHomePickFragment pickPage = IndexHomePickFragment.newInstance();
    // 当前的页面与标题：第0页为精选
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Final and edited in place, unlike pages, which refresh replaces with a new list.
     */
    private final List<String> titles = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        // Read once; every callback and new view uses this activity.
        this.activity = view.getHostActivity();
        pages.add(pickPage);
        // Title 0 belongs to the pick page from the start, before any category arrives.
        titles.add(activity.getString(R.string.index_home_pick_fixation));
        // 网络异常界面：重新加载首页
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            // Reruns every request; each succeeds or fails on its own.
            @Override
            public void onClick(View v) {
                refresh();
                loadStrategy();
                loadPick();
                loadFloat();
            }
        });
    }

    public void openUrl(String url) {
        JumpHandler.openUrl(activity, url);
    }

    /**
     * 切换到第index个分类标签，返回该标签页
     */
    public TabPage selectTab(int index) {
        // Jumps without animation. index must be below pages.size(), and the page there must
        // implement TabPage; IndexHomePickFragment does.
        view.getViewPager().setCurrentItem(index, false);
        return (TabPage) pages.get(index);
    }

    /**
     * 签到状态：今天已签到显示签到动图，否则（含未登录）显示去签到
     */
    public void resume() {
        // On failure the sign views keep whatever state they had.
        SignModel.loadSigned(activity, new ApiClient.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean signed) {
                view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
                view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.log("IndexHomePresenter-resume-sign-fail->" + e);
            }
        });
    }

    /**
     * 搜索推荐词与分类：分类标签栏和页面（精选页 + 每个分类的商品页）；取不到分类时显示网络异常界面
     */
    public void refresh() {
        // A failure here is only logged; it does not show the error layout.
        ApiClient.get(activity, "search", new TypeToken<Map<String, String>>() {
        }.getType(), new ApiClient.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> search) {
                view.getSearchRecommend().setText(search.get("word"));
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.log("IndexHomePresenter-search-word-fail->" + e);
            }
        });
        // Only this request decides between the pages and the network error layout.
        ApiClient.get(activity, "categories", new TypeToken<List<Category>>() {
        }.getType(), new ApiClient.Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                pages = new ArrayList<>();
                pages.add(pickPage);
                // Drops every title except the pick title. Example: [pick, A, B] becomes [pick];
                // categories C and D then give titles [pick, C, D] and pages [pick, list C, list
                // D].
                titles.subList(1, titles.size()).clear();
                for (Category category : categories) {
                    pages.add(GoodsListFragment.newInstance("categoryId=" + category.id));
                    titles.add(category.title);
                }
                // 标签栏的第0个标签留空：精选由左侧固定的"精选"代表
                List<String> tabTitles = new ArrayList<>(titles);
                // A copy, so titles keeps the real pick title for the category grid.
                tabTitles.set(0, "");
                // Uses the home fragment's child manager, because the pages are nested inside it.
                view.getViewPager().setAdapter(new TabFragmentPagerAdapter(view.asFragment().getChildFragmentManager(),
                        pages, tabTitles));
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.log("IndexHomePresenter-categories-fail->" + e);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 超值攻略：入口按钮与各条攻略，点击打开各自的跳转
     */
    public void loadStrategy() {
        ApiClient.get(activity, "strategy", HomeItem.class, new ApiClient.Callback<HomeItem>() {
            @Override
            public void onSuccess(final HomeItem strategy) {
                LinearLayout container = view.getStrategyContainer();
                container.setVisibility(View.VISIBLE);
                // Keeps child 0, the entry button, and removes the entries from the last load;
                // with only one child, nothing is removed.
                container.removeViews(1, container.getChildCount() - 1); // 第0个是攻略入口
                // The top-level jump goes on the entry button; each entry gets its own jump.
                setJump(view.getStrategyBtn(), strategy.jumpBean, "home_strategy");
                for (HomeItem entry : strategy.entries) {
                    TextView entryView = new TextView(activity);
                    entryView.setText(entry.title);
                    entryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    entryView.setTextColor(activity.getResources().getColor(R.color.color_title));
                    // 8dp of padding on the sides and 10dp top and bottom.
                    entryView.setPadding(DensityUtil.dp2px(8.0), DensityUtil.dp2px(10.0), DensityUtil.dp2px(8.0), DensityUtil.dp2px(10.0));
                    setJump(entryView, entry.jumpBean, "home_strategy_item");
                    container.addView(entryView);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.log("IndexHomePresenter-strategy-fail->" + e);
                view.getStrategyContainer().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 第0页精选：首页模块与商品流
     */
    public void loadPick() {
        // Uses the presenter's activity, so the pick page can load before it is attached.
        pickPage.load(activity);
    }

    /**
     * 浮动广告：图片、点击跳转、关闭按钮收起
     */
    public void loadFloat() {
        ApiClient.get(activity, "floatAd", HomeItem.class, new ApiClient.Callback<HomeItem>() {
            @Override
            public void onSuccess(HomeItem floatAd) {
                // Shown on each success; the close button hides it again until the next successful
                // loadFloat.
                view.getDragFloatContainer().setVisibility(View.VISIBLE);
                ImageLoader.load(activity, floatAd.img, view.getFloatContent());
                setJump(view.getFloatContent(), floatAd.jumpBean, "home_float");
                view.getFloatClose().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getDragFloatContainer().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.log("IndexHomePresenter-float-fail->" + e);
                view.getDragFloatContainer().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分类弹层：各页的标题，位置即页码
     */
    public void loadCategories() {
        // Lists every title, pick included, so a grid position equals the page index that
        // selectTab expects.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
    }

    /**
     * 搜索推荐词的商品列表
     */
    public void search() {
        // Reads the word currently shown as the search hint and passes it as both arguments.
        String word = view.getSearchRecommend().getText().toString();
        JumpHandler.openGoodsList(activity, word, word);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Banners turn only while the home page is visible.
        pickPage.setPlaying(visible);
    }

    /**
     * The jump and the from tag are captured when the listener is set, so a later reload does not
     * change a listener already set; it sets a new one.
     */
    private void setJump(View target, final JumpBean jumpBean, final String from) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHandler.jump(jumpBean, from, activity);
            }
        });
    }

    /**
     * 首页的一个分类标签页
     */
    public interface TabPage {
        void handleIntent(Intent intent);
    }

    /**
     * 首页分类（categories）
     */
    private static class Category {
        /**
         * Filled by Gson from the "categories" response; id becomes the categoryId query of that
         * category's goods page.
         */
        int id;
        String title;
    }

    /**
     * 超值攻略（strategy：入口跳转与各条攻略）与浮动广告（floatAd：图片与跳转）
     */
    private static class HomeItem {
        /**
         * One shape serves two responses: strategy reads jumpBean and entries, each entry giving a
         * title and a jumpBean, while floatAd reads img and jumpBean.
         */
        String title;
        String img;
        JumpBean jumpBean;
        List<HomeItem> entries;
    }
}
