/*
 * Callbacks an enterprise certification screen exposes to its logic. They cover locking or
 * unlocking editing, submitting the form, receiving uploaded files and loaded certification data,
 * and choosing an address from a picker.
 */
package com.zalnerio.goodsowner.app.module.personal.info.view;

import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;

public interface IEnterpriseCertificationView{

    public void setEditAble(boolean isEditAble);

    public void submitInfo();

    public void submitInfoSuccess();

    public void uploadSuccess(UploadBean upload);

    public void selectAddress();

    /**
     * Receives the province, city and county picked in the address picker.
     */
    public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county);

    public void getInfoSuccess(EnCertificationBean enCertificationBean);
}
