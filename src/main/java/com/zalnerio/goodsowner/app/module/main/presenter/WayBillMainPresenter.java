/*
 * Contract for a presenter that fills the waybill screen's pager with pages, given a child
 * fragment manager, and links its tab strip.
 */
package com.zalnerio.goodsowner.app.module.main.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public interface WayBillMainPresenter {
    void initViewPager(FragmentManager childFragmentManager, ViewPager viewPager, TabLayout tabLayout);
}
