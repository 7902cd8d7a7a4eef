/*
 * Declares presenter actions to fetch user info and to view a photo chosen by a cretifyType
 * string.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * 类描述：
 * 1、获取用户信息；
 * 2、用户头像点击事件
 */
public interface PersonalPersenter extends BasePresenter {
    void getUserInfo();

    void viewPhoto(String cretifyType);
}
