/*
 * Lets a presenter report a failed request's message and code to its view.
 */
package com.zalnerio.goodsowner.core.common.base.view;

/**
 * 功能描述：View 的基础接口
 */

public interface IBaseView {

    void onFailed(String msg, int code);
}
