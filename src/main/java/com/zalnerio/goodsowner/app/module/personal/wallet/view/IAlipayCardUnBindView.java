/*
 * Alipay unbinding screen: confirmation dialog, payment password dialog, then a success callback.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

public interface IAlipayCardUnBindView {
    void bindDatas();
    void showUnBindDialog();
    void showPayPswDialog();
    void unbindSuccess();
}
