/*
 * Declares the presenter contract for personal real-name certification: picking, uploading and
 * previewing images that carry an int type, filtering two name fields, loading existing
 * certification data and submitting a PersonCertificationBean. It matches the enterprise
 * certification contract except for address handling.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter;

import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.PersonCertificationBean;

/**
 * 类描述：实名认证的Presenter
 * 1、选择文件，调用相机或打开本地相册；
 * 2、上传图片；
 * 3、提交认证信息；
 * 4、输入框过滤表情
 */
public interface PersonCertificationPresenter extends BasePresenter {
    void selectPhotos(int type);
    void uploadImage(String imagePath,int type);
    void viewImage(String imagePath,int type);
    void submitDatas(PersonCertificationBean personCertificationBean);
    void filterNameEditText(EditText userEdt1,EditText userEdt2);
    void getInfo();
}
