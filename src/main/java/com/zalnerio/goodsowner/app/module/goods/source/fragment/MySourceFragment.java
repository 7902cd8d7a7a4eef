/*
 * Hosts the goods-source tabs. On lazy load it builds a MySourcePresenter and lets it set up the
 * pager and tab layout, using the child fragment manager. It also handles EventBus events on the
 * main thread. One event type jumps the pager back to the first page. When an order-received push
 * arrives while the first page is showing, it posts a SOURCE_PUBLISH_REFRESH event, the type that
 * SourcePublishFragment.getMsgEvent checks for.
 */
package com.zalnerio.goodsowner.app.module.goods.source.fragment;

import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.MySourcePresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.MySourcePresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.IMySourceView;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonLazyFragment;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.widget.viewpager.NoSrcollViewPage;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：我的货源Fragment
 */
public class MySourceFragment extends CommonLazyFragment implements IMySourceView {

    @BindView(R.id.view_pager)
    NoSrcollViewPage view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    private MySourcePresenter mySourcePresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_source_main;
    }

    @Override
    protected void lazyLoad() {
        mySourcePresenter = new MySourcePresenterImpl(getContext(),this);
        mySourcePresenter.initViewPager(getChildFragmentManager(),view_pager,tab_layout);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent msgEvent) {
        // An event is dropped when the host activity is finishing or the event is null; the
        // finishing check runs first.
        if (getActivity().isFinishing() || msgEvent == null) return;
        if(msgEvent.getType() == IEventBusType.MY_SOURCE_FRAGMENT){
            //切换到第一个页面
            if(view_pager != null){
                view_pager.setCurrentItem(0);
            }
        }else if(msgEvent.getType() == IEventBusType.JPUSH_ORDER_RECEIVED){

            if(view_pager != null){
                int position = view_pager.getCurrentItem();
                // Only page 0 reacts to the push; on any other page it changes nothing here.
                switch (position){
                    case 0:
                        //待抢刷新
                        EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_PUBLISH_REFRESH,""));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
