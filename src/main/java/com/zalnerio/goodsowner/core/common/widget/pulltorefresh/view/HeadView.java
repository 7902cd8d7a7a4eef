package com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view;

import android.view.View;

/**
 * 头部View
 */

public interface HeadView {
    /**
     * 下拉刷新
     */
    void begin();

    /**
     * 加载中
     */
    void loading();

    /**
     * 进度
     *
     * @param height  全部的高度
     * @param percent 0到1 进度
     */
    void progress(float height, float percent);

    /**
     * 结束
     *
     * @param height  全部的高度
     * @param percent 0 到1 进度
     */
    void finishing(float height, float percent);

    /**
     * 恢复正常
     */
    void normal();

    /**
     * @return 视图
     */
    View getView();
}
