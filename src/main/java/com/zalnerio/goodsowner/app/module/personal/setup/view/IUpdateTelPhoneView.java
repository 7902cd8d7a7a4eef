/*
 * Callbacks of the change-phone screen; getVCodeSuccess receives the time passed on by
 * UpdateTelPhonePresenterImpl.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.view;

public interface IUpdateTelPhoneView {
    void update();
    void getVCode();
    void getVCodeSuccess(String time);
}
