/*
 * Actions of the settings screen, plus a callback that receives a loaded SetUpInfoBean.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.view;

import com.zalnerio.goodsowner.core.retrofit.bean.setup.SetUpInfoBean;

public interface ISetUpView {
    void updateTelPhoone();
    void updatePassword();
    void aboutUs();
    void updatePayPassword();
    void logout();
    void getSetUpInfo(SetUpInfoBean bean);
}
