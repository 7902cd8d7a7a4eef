/*
 * Contract for a presenter that fills the goods screen's pager with pages and links its tab strip
 * to it.
 */
package com.zalnerio.goodsowner.app.module.main.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public interface GoodsPresenter {
    void initViewPager(FragmentManager fragmentManager, ViewPager vpContainer, TabLayout tabLayout);
}
