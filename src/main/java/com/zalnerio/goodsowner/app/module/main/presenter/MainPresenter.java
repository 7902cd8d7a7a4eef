/*
 * Contract for the main screen presenter: one-time setup, building and wiring the bottom tab bar,
 * swapping the content fragment by tab position, and showing the version check.
 */
package com.zalnerio.goodsowner.app.module.main.presenter;

import android.support.v4.app.FragmentManager;

import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.common.widget.bottombar.BottomBarLayout;
import com.zalnerio.goodsowner.core.common.widget.bottombar.TabEntity;

import java.util.List;

public interface MainPresenter {
    /**
     * Positions 0 to 3 that changeFragment switches on to pick a content fragment.
     */
    int TAB_GARAGE = 0;
    int TAB_GOODS = 1;
    int TAB_WAY_BILL = 2;
    int TAB_ME = 3;

    void init();

    List<TabEntity> getTabs();

    void initBottomTab(BottomBarLayout bottomBarLayout, BottomBarLayout.OnTabItemClickListener onTabItemClickListener);

    void changeFragment(int element, FragmentManager fragmentManager);

    void checkVersion(DownLoadFileListener downLoadFileListener);
}
