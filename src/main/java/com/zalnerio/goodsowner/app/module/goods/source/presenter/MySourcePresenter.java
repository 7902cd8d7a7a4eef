/*
 * Declares the one presenter call that fills a ViewPager through a FragmentManager and links it to
 * a TabLayout.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public interface MySourcePresenter {

    /**
     * 切换ViewPager
     * @param fm
     * @param vp
     * @param tabLayout
     */
    public void initViewPager(FragmentManager fm, ViewPager vp, TabLayout tabLayout);
}
