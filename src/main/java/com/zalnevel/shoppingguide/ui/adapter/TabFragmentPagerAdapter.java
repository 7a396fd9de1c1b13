/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel list of titles;
 * CustomTabLayout builds its tabs from these titles.
 */
package com.zalnevel.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment分页适配器（标签栏按页标题生成标签）
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index, so the titles list needs at least as many entries as
        // the fragment list, or this call throws for the later positions.
        return titles.get(position);
    }
}
