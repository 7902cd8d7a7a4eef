/*
 * Bank card binding screen's three user actions: clickNetButton, choosing a bank, choosing an
 * address.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

public interface IBankCardBindView {
    void clickNetButton();
    void clickSelectBank();
    void clickSelectAddress();
}
