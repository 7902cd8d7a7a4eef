/*
 * Callbacks a pull-to-refresh view fires for pull-down refresh and pull-up load-more.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh;

/**
 * 刷新监听器接口
 */

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
