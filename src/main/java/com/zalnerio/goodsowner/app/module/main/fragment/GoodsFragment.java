/*
 * Shows the goods owner home as a tab layout over a pager built by the presenter, and moves that
 * pager in response to edit and review events from the event bus. An edit event brings page 0
 * forward, a review event brings page 1 forward, and any other event leaves the page as it is.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.presenter.GoodsPresenter;
import com.zalnerio.goodsowner.app.module.main.presenter.impl.GoodsPresenterImpl;
import com.zalnerio.goodsowner.app.module.main.view.IGoodsView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.widget.viewpager.NoSrcollViewPage;
import com.zalnerio.goodsowner.core.retrofit.bean.event.GoodEditEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GoodsFragment.java
 * <p>
 * 货主首页
 */

public class GoodsFragment extends CommonFragment implements IGoodsView {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    NoSrcollViewPage view_pager;
    /**
     * Created in initWithView and used there only to set up the pager.
     */
    private GoodsPresenter goodsPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initWithView(View view) {
        goodsPresenter = new GoodsPresenterImpl(getContext(), this);
        // The child manager keeps the pager's pages nested inside this fragment, so they are
        // rebuilt with its view when the tab is shown again.
        goodsPresenter.initViewPager(getChildFragmentManager(), view_pager, tab_layout);
    }

    /**
     * Left empty, so a refresh request changes nothing on this screen.
     */
    @Override
    protected void refreshDatas() {

    }

    /**
     * 修改编辑，审核
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editEvent(GoodEditEvent event) {
        // Null events and types other than these two are ignored; for example GOOD_SOURCE_EDIT
        // moves the pager to index 0 and TO_SOURCE_FRAGMENT to index 1.
        if (event != null && event.getType() == IEventBusType.GOOD_SOURCE_EDIT) {//编辑
            view_pager.setCurrentItem(0);
        } else if (event != null && event.getType() == IEventBusType.TO_SOURCE_FRAGMENT) {//审核
            view_pager.setCurrentItem(1);
        }
    }
}
