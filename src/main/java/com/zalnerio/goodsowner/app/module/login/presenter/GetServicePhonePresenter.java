package com.zalnerio.goodsowner.app.module.login.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * @Description :获取客服电话
 */
public interface GetServicePhonePresenter extends BasePresenter {
}
