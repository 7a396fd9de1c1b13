/*
 * Shows one rush-buy round's goods in a pull-to-refresh list. IndexDdqListPresenterImpl reads the
 * views through the IndexDdqListView getters and loads the goods. createContentView inflates the
 * layout and reads the round and page index from the arguments. setupViews configures the
 * recycler, marks the view as created and calls refreshGoods, which loads goods only when the
 * fragment is visible, its view is set up and the recycler has no adapter; pull-to-refresh reloads
 * them. The float buttons, coordinator and app bar belong to IndexDdqNewFragment and are reached
 * through its statics. A touch listener expands a collapsed app bar before it lets a refresh
 * start.
 */
package com.zalnevel.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.model.RushBuyRoundBean;
import com.zalnevel.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.zalnevel.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseFragment;
import com.zalnevel.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.zalnevel.shoppingguide.util.log.LogUtil;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;
import com.zalnevel.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        IndexDdqListView {

    public static final int GOODS_LOAD_PAGES_CODE_RED = 10018;
    /**
     * Load status codes handed to presenter.loadGoods: LOADING comes from pull-to-refresh, and
     * STOP from the first load in refreshGoods.
     */
    public static final int DO_WITH_LOAD_STATUS_LOADING = 70001;
    public static final int DO_WITH_LOAD_STATUS_STOP = 70004;
    /**
     * Static and shared by every instance: onResume sets it to 1 and onPause sets it to 0, so it
     * reflects whichever list fragment changed last.
     */
    public static int pageResumed = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * The last raw touch position. It is updated on each DOWN and MOVE event, so that each MOVE
     * measures only the step since the previous event.
     */
    int lastRawX = 0;
    int lastRawY = 0;
    private String roundShow;
    private int pageIndex;
    private IndexDdqListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty bean and is replaced from the arguments in createContentView. onLazyLoad
     * and getRoundBean read it.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int loadStatus = 0;

    public IndexDdqNewListFragment() {

    }

    /**
     * @param ddqRoundBean 抢购-场次单个bean
     * @param pageIndex    当前页序号
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean ddqRoundBean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", ddqRoundBean);
        // The int is boxed to an Integer and stored as a Serializable; getInt can still read it
        // back because the stored object is an Integer.
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the view, and ButterKnife.bind then fills the @Bind fields from it through
        // the generated binder.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (readyToLoad && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void refreshGoods() {
        // viewCreated is set in setupViews, so this does nothing until the recycler has been
        // configured there.
        if (userVisible && viewCreated) {
            // Starts the presenter at position 1; a list that already has an adapter overwrites
            // this below.
            presenter.updatePosition(1);
            // No adapter means the list has never been filled, so it is built and loaded with STOP
            // status. With no attached activity nothing is loaded.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(DO_WITH_LOAD_STATUS_STOP);
                }
            } else {
                // Uses one past the last visible item, for example 8 when items 0 to 7 are on
                // screen.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getExtraTitle() {
        return null;
    }

    @Override
    public String getExtraSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        // Tells the recycler that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), GOODS_LOAD_PAGES_CODE_RED, 15));
        // Must be set before refreshGoods, whose check needs it. The refresh listener is attached
        // after that, so a pull-to-refresh callback cannot arrive before the first load attempt.
        viewCreated = true;
        refreshGoods();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //下拉时若AppBarLayout已收起，先将其展开并暂停下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates keep the measured step correct even if the layout moves
                // during the drag.
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                int offsetX, offsetY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    // offsetY is the finger's vertical step since the last event, and a positive
                    // value means a downward drag. For example, a lastRawY of 300 and a rawY of
                    // 312 give an offsetY of 12.
                    case MotionEvent.ACTION_MOVE:
                        offsetX = rawX - lastRawX;
                        offsetY = rawY - lastRawY;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        if (offsetY > 0) {
                            // A negative scrollOffset means the app bar is at least partly
                            // collapsed, so the bar is expanded with animation and refresh is
                            // turned off, and the drag opens the bar instead of refreshing. At an
                            // offset of 0 the bar is fully open and refresh is turned back on.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false does not consume the event, so SwipeToLoadLayout still handles
                // the touch itself.
                return false;
            }
        });

    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Requires the arguments set by newInstance: without a "page_obj" entry roundBean becomes
        // null and the next line fails on it.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void refreshTitle() {
        super.refreshTitle();
        if (readyToLoad) {
            // Reloads the round and page from the arguments if roundBean has become null;
            // otherwise the values read in createContentView are used.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Concatenating with "" turns a null roundShow into the text "null" instead of
            // throwing. The event uses the 1-based page, so a pageIndex of 0 is tracked as "1".
            PageTrackUtil.trackPage(getContext(), "" + roundShow);
            PageTrackUtil.trackEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the goods with LOADING status, unlike the STOP status used for
        // the first load in refreshGoods.
        presenter.loadGoods(DO_WITH_LOAD_STATUS_LOADING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks a list page as in the foreground; onPause resets the shared flag to 0.
        pageResumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageResumed = 0;
    }

}
