/*
 * Declares presenter actions for the enterprise profile: choosing and uploading a photo, and
 * loading user info.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface EnterpriseInfoPresenter extends BasePresenter {
    void selectPhotos();
    void uploadPhoto(String imagePath);
    void getUserInfo();
}
