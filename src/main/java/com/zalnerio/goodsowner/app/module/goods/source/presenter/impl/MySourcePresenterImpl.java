/*
 * Builds the three-tab "my sources" pager. The constructor reads the tab titles from a
 * string-array resource. initViewPager creates the publish, receive and close fragments in that
 * order, hands them with the titles to a SourcePageViewAdapter, and binds the TabLayout to the
 * pager.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.adapter.SourcePageViewAdapter;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourceCloseFragment;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourcePublishFragment;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourceReceiveFragment;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.MySourcePresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.IMySourceView;

import java.util.ArrayList;
import java.util.List;

public class MySourcePresenterImpl implements MySourcePresenter {
    private Context context;
    private IMySourceView mySourceView;
    private Bundle bundle;
    private String[] tabs;
    private List<Fragment> fragments;
    private SourcePageViewAdapter adapter;

    public MySourcePresenterImpl(Context context, IMySourceView mySourceView) {
        this.context = context;
        this.mySourceView = mySourceView;
        // The adapter receives these titles alongside the fragment list, so the order of this
        // array and the order of the fragments added below go together.
        tabs = context.getResources().getStringArray(R.array.my_source_tabs);
        bundle = new Bundle();
        fragments = new ArrayList<>();
    }

    @Override
    public void initViewPager(FragmentManager fm, ViewPager vp, TabLayout tabLayout) {
        // Fragments are appended to the existing list, so a second call would leave six entries
        // and a new adapter over all of them.
        fragments.add(new SourcePublishFragment());
        fragments.add(new SourceReceiveFragment());
        fragments.add(new SourceCloseFragment());
        adapter = new SourcePageViewAdapter(fm, fragments, tabs);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
    }
}
