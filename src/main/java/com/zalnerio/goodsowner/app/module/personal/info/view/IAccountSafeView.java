/*
 * Extends the shared base view with one hook for setting the account password.
 */
package com.zalnerio.goodsowner.app.module.personal.info.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

public interface IAccountSafeView extends IBaseView{

    public void setAccountPsw();

}
