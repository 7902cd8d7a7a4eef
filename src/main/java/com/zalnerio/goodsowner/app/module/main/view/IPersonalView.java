/*
 * Seven void callbacks: six take no arguments, and getUserInfoSuccess receives a loaded
 * UserInfoBean to display.
 */
package com.zalnerio.goodsowner.app.module.main.view;

import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

public interface IPersonalView {
    void getMessageList();

    void walletInfo();

    void viewPhoto();

    void setUp();

    void enterpriseInfo();

    void debugInfo();

    void getUserInfoSuccess(UserInfoBean userInfoBean);
}
