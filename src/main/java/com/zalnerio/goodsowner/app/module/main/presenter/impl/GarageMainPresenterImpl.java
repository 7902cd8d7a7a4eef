/*
 * Builds the garage screen's two-page pager. The constructor loads the tab titles from the
 * garage_tabs string array. initViewPager creates a car collect page and a car source page, wraps
 * them with those titles in a WayBillPageViewAdapter, installs the adapter on the pager and binds
 * the TabLayout to it.
 */
package com.zalnerio.goodsowner.app.module.main.presenter.impl;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.fragment.CarCollectFragment;
import com.zalnerio.goodsowner.app.module.garage.fragment.CarSourceFragment;
import com.zalnerio.goodsowner.app.module.main.presenter.GarageMainPresenter;
import com.zalnerio.goodsowner.app.module.main.view.IGarageView;
import com.zalnerio.goodsowner.app.module.waybill.adapter.WayBillPageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GarageMainPresenterImpl implements GarageMainPresenter {

    private Context context;
    private IGarageView garageView;
    private String[] tabs;
    private List<Fragment> fragments;
    private WayBillPageViewAdapter adapter;

    public GarageMainPresenterImpl(Context context, IGarageView garageView) {
        this.context = context;
        this.garageView = garageView;
        // Titles are read from resources once, so the Context must have resources at construction;
        // every initViewPager call reuses this array.
        tabs = context.getResources().getStringArray(R.array.garage_tabs);
        fragments = new ArrayList<>();
    }

    @Override
    public void initViewPager(FragmentManager fragmentManager, ViewPager vpContainer, TabLayout tabLayout) {
        // Each call builds fresh fragment instances and a new adapter, replacing the list and
        // adapter held from any earlier call.
        fragments = new ArrayList<>();
        fragments.add(new CarCollectFragment());
        fragments.add(new CarSourceFragment());
        adapter = new WayBillPageViewAdapter(fragmentManager, fragments, tabs);
        vpContainer.setAdapter(adapter);
        // Runs after setAdapter, so the TabLayout creates one tab per adapter page and stays in
        // step with page changes in both directions.
        tabLayout.setupWithViewPager(vpContainer);
    }
}
