/*
 * Callbacks a personal certification screen exposes. They cover toggling editability, submitting
 * the form, receiving upload results and showing loaded certification data.
 */
package com.zalnerio.goodsowner.app.module.personal.info.view;

import com.zalnerio.goodsowner.core.retrofit.bean.personal.PersonCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;

public interface IPersonCertificationView{

    public void setEditAble(boolean isEditAble);

    public void submitInfo();

    public void submitInfoSuccess();

    public void uploadSuccess(UploadBean upload);

    public void getInfoSuccess(PersonCertificationBean bean);

}
