/*
 * Phone verification step: requesting a code, receiving it, and separate success callbacks for
 * bank and Alipay binding.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

public interface ICheckBankPhoneView extends IBaseView {
    void getVCode();
    void getVCodeSuccess(String code);
    void bindSuccess();
    void bindAlipaySuccess();
    void next();
}
