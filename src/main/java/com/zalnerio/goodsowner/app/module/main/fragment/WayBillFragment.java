/*
 * Shows the waybill tab: a title bar, and a tab layout over a pager the presenter builds on the
 * child fragment manager. When a push about a waybill status or a list-refresh request arrives on
 * the bus, it forwards a refresh event aimed at whichever page is shown. Pages 0, 1 and 2 each get
 * their own refresh event type, and any other page index gets none.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.presenter.WayBillMainPresenter;
import com.zalnerio.goodsowner.app.module.main.presenter.impl.WayBillMainPresenterImpl;
import com.zalnerio.goodsowner.app.module.main.view.IWayBillView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonSubFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.widget.titlebar.CommonTitle;
import com.zalnerio.goodsowner.core.common.widget.viewpager.NoSrcollViewPage;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WayBillFragment.java
 *
 * 运单
 */
public class WayBillFragment extends CommonSubFragment implements IWayBillView {
    @BindView(R.id.common_title)
    CommonTitle commonTitle;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoSrcollViewPage view_pager;
    private WayBillMainPresenter wayBillMainPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_way_bill;
    }

    @Override
    protected void initWithView(View view) {
        commonTitle.init(getString(R.string.way_bill_title), false);
        wayBillMainPresenter = new WayBillMainPresenterImpl(getActivity(), this);
        // The presenter is given the activity rather than the fragment's context, and it links the
        // tab layout and pager.
        wayBillMainPresenter.initViewPager(getChildFragmentManager(), view_pager, tab_layout);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent baseEvent) {
        // A finishing activity or a null event ends handling before the type is read.
        if (getActivity().isFinishing() || baseEvent == null) {
            return;
        }
        switch (baseEvent.getType()) {
            // Both event types are handled the same way, by refreshing only the page currently
            // shown.
            case IEventBusType.JPUSH_WAY_BILL_STATUS:
            case IEventBusType.WAY_BILL_LIST_REFRESH:
                // A pager that is not bound means there is no page to refresh, so the event is
                // dropped.
                if (view_pager == null) {
                    break;
                }
                // 通知当前页刷新
                int currentItem = view_pager.getCurrentItem();
                // For example, with the pager on index 1 this posts WAY_BILL_DEAL_REFRESH, and
                // index 2 posts WAY_BILL_COMPLETE_REFRESH.
                if (currentItem == 0) {
                    EventBus.getDefault().post(new BaseEvent(IEventBusType.WAY_BILL_ALL_REFRESH, ""));
                } else if (currentItem == 1) {
                    EventBus.getDefault().post(new BaseEvent(IEventBusType.WAY_BILL_DEAL_REFRESH, ""));
                } else if (currentItem == 2) {
                    EventBus.getDefault().post(new BaseEvent(IEventBusType.WAY_BILL_COMPLETE_REFRESH, ""));
                }
                break;
            default:
                break;
        }
    }
}
