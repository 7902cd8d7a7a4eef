/*
 * Alipay binding screen with a single user action, clickNetButton.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

public interface IAlipayCardBindView {
    void clickNetButton();
}
