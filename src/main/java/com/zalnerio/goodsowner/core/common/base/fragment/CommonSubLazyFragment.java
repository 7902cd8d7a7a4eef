package com.zalnerio.goodsowner.core.common.base.fragment;

import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the pages of a nested pager (inside a CommonSubFragment or a lazy page). Same lazy
 * loading, binding and EventBus lifecycle as CommonLazyFragment.
 */
public abstract class CommonSubLazyFragment extends CommonLazyFragment {

    /**
     * 监听 EventBus 消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
    }
}
