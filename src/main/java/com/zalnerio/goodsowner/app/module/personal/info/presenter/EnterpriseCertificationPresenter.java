/*
 * Declares the presenter contract for enterprise certification: loading province data for an
 * address picker, picking, uploading and previewing images that carry an int type, filtering two
 * name inputs, fetching existing certification info and submitting an EnCertificationBean.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter;

import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;

import java.util.ArrayList;

/**
 * 类描述：企业用户认证的Presenter
 * 1、获取省市区地址；
 * 2、选择文件，调用相机或打开本地相册；
 * 3、上传图片；
 * 4、提交认证信息；
 * 5、输入框过滤表情
 */
public interface EnterpriseCertificationPresenter extends BasePresenter{

    ArrayList<AddressPicker.Province> getAddressList();
    void selectAddress(String provice,String city,String county);
    void selectPhotos(int type);
    void uploadImage(String imagePath,int type);
    void viewImage(String imagePath,int type);
    void submitDatas(EnCertificationBean personCertificationBean);
    void filterNameEditText(EditText userEdt1, EditText userEdt2);
    void getInfo();
}
