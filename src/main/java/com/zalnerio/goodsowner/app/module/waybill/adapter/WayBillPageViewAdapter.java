package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 运单页（全部 / 进行中 / 已完成），车库页也用它：每页一个 fragment，标题与页一一对应（供 TabLayout.setupWithViewPager 使用）
 */
public class WayBillPageViewAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public WayBillPageViewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
