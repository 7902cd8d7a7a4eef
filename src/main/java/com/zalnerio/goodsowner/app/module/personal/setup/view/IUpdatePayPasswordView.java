/*
 * Callbacks of the pay-password update screen; it extends IBaseView with the verification-code
 * steps and the countdown time.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

public interface IUpdatePayPasswordView extends IBaseView{
    void next();
    void getVCode();
    void checkVcodeSuccess();
    void getVCodeSuccess(String time);
}
