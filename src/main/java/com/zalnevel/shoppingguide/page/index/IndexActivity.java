/*
 * Tab host activity that creates all five tab fragments up front and switches among them with hide
 * and show in one container. A fragment is added only the first time it is shown, so each tab
 * keeps its views and data. currentTab tracks the shown index and is read by selectTab,
 * getCurrentFragment, onNewIntent and onKeyDown. Tab highlighting follows the same index through
 * each tab view's selected state.
 */
package com.zalnevel.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.zalnevel.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.zalnevel.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.zalnevel.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.zalnevel.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.zalnevel.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：底部五个Tab（首页、9.9、抢购、收藏、我的），一次显示一个
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * These indexes address tabs, fragments and TAGS alike, so all three arrays must keep this
     * order.
     */
    public static final int TAB_HOME = 0, TAB_NINE = 1, TAB_DDQ = 2, TAB_COLLECT = 3, TAB_PERSONAL = 4;
    private static final String[] TAGS = {"tab_home", "tab_nine", "tab_ddq", "tab_collect", "tab_personal"};

    private BaseChildFragment[] fragments;
    private TextView[] tabs;
    /**
     * Stays -1 until the first selectTab in onCreate, so the first switch has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_index_tab_home),
                (TextView) findViewById(R.id.tv_index_tab_nine),
                (TextView) findViewById(R.id.tv_index_tab_ddq),
                (TextView) findViewById(R.id.tv_index_tab_collect),
                (TextView) findViewById(R.id.tv_index_tab_personal)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        fragments = new BaseChildFragment[]{
                IndexHomeNewFragment.newInstance(TAGS[TAB_HOME]),
                IndexNineNewFragment.newInstance(TAGS[TAB_NINE]),
                IndexDdqNewFragment.newInstance(TAGS[TAB_DDQ]),
                IndexCollectFragment.newInstance(TAGS[TAB_COLLECT]),
                IndexPersonalCenterFragment.newInstance(TAGS[TAB_PERSONAL])};
        selectTab(TAB_HOME);
    }

    /**
     * 切换Tab：隐藏当前页，显示（首次则添加）目标页
     */
    public void selectTab(int index) {
        // Tapping the current tab again builds no transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        // A fragment that is already added is only shown again, which keeps its views and loaded
        // data.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // Added under its tag, so the fragment manager can find it by name.
            transaction.add(R.id.frame_index_content, fragments[index], TAGS[index]);
        }
        transaction.commit();
        // Exactly one tab view, the one at index, ends up marked selected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * Valid only after onCreate has selected a tab; before that, currentTab is -1.
     */
    public BaseChildFragment getCurrentFragment() {
        return fragments[currentTab];
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // The clicked view is matched by identity to find its tab index.
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, then forwards it only to the
        // visible tab.
        setIntent(intent);
        getCurrentFragment().onNewIntent(intent);
    }

    /**
     * 返回键：首页分类弹层显示时先将其关闭，否则交给Activity；其他按键不拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (IndexPersonalCenterFragment.isNotBackKey(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the home tab is offered the key. Returning true consumes it, so the activity's
        // default handling does not run.
        if (currentTab == TAB_HOME && IndexHomeNewFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
