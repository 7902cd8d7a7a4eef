package com.zalnerio.goodsowner.core.common.base.fragment;

import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for main tabs that host a nested pager through getChildFragmentManager(). Same view,
 * binding and EventBus lifecycle as CommonFragment.
 */
public abstract class CommonSubFragment extends CommonFragment {

    /**
     * 监听 EventBus 消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
    }
}
