package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * Delete, close and republish actions on a source order; each dialog method takes the same
 * arguments as the action it belongs to.
 */
public interface SourceOperationPresenter extends BasePresenter {
    /**
     * 展示删除订单对话框
     * @param orderId
     */
    void showDelSourceDialog(String orderId);

    /**
     * 展示关闭订单对话框
     * @param orderId
     */
    void showCloseSourceDialog(String orderId, int operatetype, int reasonId, String customreason);

    /**
     * 删除订单
     * @param orderId
     */
    void deleteSource(String orderId);
    /**
     * 取消订单
     * @param orderId
     */
    void closeSource(String orderId, int operatetype, int reasonId, String customreason);
    /**
     * 重新发布
     * @param orderId
     */
    void againSource(String orderId);
}
