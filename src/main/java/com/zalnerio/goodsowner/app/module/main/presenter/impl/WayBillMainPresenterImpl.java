/*
 * Builds the waybill screen's three-page pager. The constructor loads the tab titles from the
 * way_bill_tabs string array. initViewPager creates the all, deal and complete waybill pages in
 * that order, wraps them with the titles in a WayBillPageViewAdapter, sets the adapter on the
 * pager and binds the TabLayout to it.
 */
package com.zalnerio.goodsowner.app.module.main.presenter.impl;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.presenter.WayBillMainPresenter;
import com.zalnerio.goodsowner.app.module.main.view.IWayBillView;
import com.zalnerio.goodsowner.app.module.waybill.adapter.WayBillPageViewAdapter;
import com.zalnerio.goodsowner.app.module.waybill.fragment.WayBillAllFragment;
import com.zalnerio.goodsowner.app.module.waybill.fragment.WayBillCompleteFragment;
import com.zalnerio.goodsowner.app.module.waybill.fragment.WayBillDealFragment;

import java.util.ArrayList;
import java.util.List;

public class WayBillMainPresenterImpl implements WayBillMainPresenter {

    private Context context;
    private IWayBillView iWayBillView;
    private String[] tabs;
    private List<Fragment> fragments;
    private WayBillPageViewAdapter adapter;

    public WayBillMainPresenterImpl(Context context, IWayBillView wayBillView) {
        this.context = context;
        iWayBillView = wayBillView;
        // Read once here; every initViewPager call hands this same array to a new adapter.
        tabs = context.getResources().getStringArray(R.array.way_bill_tabs);
        fragments = new ArrayList<>();
    }

    @Override
    public void initViewPager(FragmentManager fragmentManager, ViewPager vpContainer, TabLayout tabLayout) {
        // Each call starts from a fresh list, so earlier pages and the earlier adapter are
        // replaced rather than added to.
        fragments = new ArrayList<>();
        fragments.add(new WayBillAllFragment());
        fragments.add(new WayBillDealFragment());
        fragments.add(new WayBillCompleteFragment());
        // Pages sit at positions 0, 1 and 2 in the order they were added above.
        adapter = new WayBillPageViewAdapter(fragmentManager, fragments, tabs);
        vpContainer.setAdapter(adapter);
        // Called after setAdapter so the TabLayout creates one tab per page, three here, and keeps
        // tab selection and pager position in step.
        tabLayout.setupWithViewPager(vpContainer);
    }
}
