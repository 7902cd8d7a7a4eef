/*
 * Builds the goods screen's two-page pager on top of BasePresenterImpl. The constructor loads the
 * tab titles from the goods_tabs string array. initViewPager creates a publish goods page and a my
 * source page, hands them with those titles to a GoodsPageViewAdapter, sets that adapter on the
 * pager and binds the TabLayout to the pager.
 */
package com.zalnerio.goodsowner.app.module.main.presenter.impl;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.publish.fragment.PublishGoodsFragment;
import com.zalnerio.goodsowner.app.module.goods.source.adapter.GoodsPageViewAdapter;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.MySourceFragment;
import com.zalnerio.goodsowner.app.module.main.presenter.GoodsPresenter;
import com.zalnerio.goodsowner.app.module.main.view.IGoodsView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenterImpl extends BasePresenterImpl implements GoodsPresenter {

    private Context context;
    private IGoodsView goodsView;
    private String[] tabs;
    private List<Fragment> fragments;
    private GoodsPageViewAdapter adapter;

    public GoodsPresenterImpl(Context context, IGoodsView goodsView) {
        this.context = context;
        this.goodsView = goodsView;
        // Loaded once at construction and reused by every initViewPager call, so changing titles
        // needs a new presenter.
        tabs = context.getResources().getStringArray(R.array.goods_tabs);
        fragments = new ArrayList<>();
    }

    @Override
    public void initViewPager(FragmentManager fragmentManager, ViewPager vpContainer, TabLayout tabLayout) {
        // Each call discards earlier pages and builds new fragment instances, so a second call
        // replaces both the list and the adapter.
        fragments = new ArrayList<>();
        fragments.add(new PublishGoodsFragment());
        fragments.add(new MySourceFragment());
        adapter = new GoodsPageViewAdapter(fragmentManager, fragments, tabs);
        vpContainer.setAdapter(adapter);
        // Called after the adapter is set so the TabLayout creates a tab for each of the two pages
        // and follows swipes and tab taps.
        tabLayout.setupWithViewPager(vpContainer);
    }
}
