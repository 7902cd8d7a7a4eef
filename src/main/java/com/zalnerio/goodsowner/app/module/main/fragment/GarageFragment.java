/*
 * Shows the garage tab as a tab layout over a pager whose pages the presenter sets up on the
 * fragment's child fragment manager. It also receives bus events on the main thread, but after its
 * guard every event type falls through to default, so nothing further happens.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.presenter.GarageMainPresenter;
import com.zalnerio.goodsowner.app.module.main.presenter.impl.GarageMainPresenterImpl;
import com.zalnerio.goodsowner.app.module.main.view.IGarageView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonSubFragment;
import com.zalnerio.goodsowner.core.common.widget.viewpager.NoSrcollViewPage;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车库
 */

public class GarageFragment extends CommonSubFragment implements IGarageView {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoSrcollViewPage view_pager;
    private GarageMainPresenter garageMainPresenter;
    /**
     * Set to 0 and not changed anywhere in this class.
     */
    private int currentTab = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_garage;
    }

    @Override
    protected void initWithView(View view) {
        garageMainPresenter = new GarageMainPresenterImpl(getContext(), this);
        // The presenter links the tab layout and the pager, so tab taps and the shown page stay in
        // step.
        garageMainPresenter.initViewPager(getChildFragmentManager(), view_pager, tab_layout);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent baseEvent) {
        // A finishing activity or a null event ends handling before the event type is read.
        if (getActivity().isFinishing() || baseEvent == null) {
            return;
        }
        switch (baseEvent.getType()) {
            default:
                break;
        }
    }
}
