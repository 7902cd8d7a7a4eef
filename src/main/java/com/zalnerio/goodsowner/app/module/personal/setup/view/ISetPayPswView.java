/*
 * Callbacks that a set-payment-password screen exposes to its presenter.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.view;

public interface ISetPayPswView {
    void next();
    void setPayPswSuccess();
}
