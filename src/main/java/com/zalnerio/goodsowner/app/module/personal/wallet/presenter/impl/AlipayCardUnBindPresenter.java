/*
 * Contract for confirming an Alipay unbind, then submitting it with an id and a pay password.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

public interface AlipayCardUnBindPresenter {
    void showUnbindDialog();
    void unbindCard(String bankId, String paypsw);
}
