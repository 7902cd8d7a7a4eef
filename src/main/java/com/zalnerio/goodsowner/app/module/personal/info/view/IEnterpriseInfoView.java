/*
 * Callbacks an enterprise info screen exposes. They cover starting a photo upload, receiving the
 * uploaded result, opening certification and showing loaded user info.
 */
package com.zalnerio.goodsowner.app.module.personal.info.view;

import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;

public interface IEnterpriseInfoView{

    public void uploadPhoto();

    public void uploadSuccess(UploadBean upload);

    public void enterpriseCertification();

    public void getUserInfoSuccess(UserInfoBean userInfoBean);

}
