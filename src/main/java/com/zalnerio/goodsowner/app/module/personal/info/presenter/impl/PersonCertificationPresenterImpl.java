/*
 * Presenter for the personal certification screen: it loads any saved certification data, lets the
 * user pick an image by camera or gallery, uploads it, and submits the filled form. It owns an
 * UploadImagePresenterImpl that reports back through uploadSuccess and uploadFailed, so the
 * loading indicator raised in uploadImage is cleared in those callbacks. A submission runs
 * checkValue first, adds the stored user's phone, and posts the bean; a successful response locks
 * editing on the view. Both name fields get input filters through an AccountValidatePresenterImpl.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter.impl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.PersonCertificationPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.UploadImagePresenter;
import com.zalnerio.goodsowner.app.module.personal.info.view.IPersonCertificationView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UploadTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.ActionSheetDialog;
import com.zalnerio.goodsowner.core.common.widget.dialog.listener.OnOperItemClickL;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.PersonCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.CertificationApiService;

import io.reactivex.annotations.NonNull;

/**
 * 个人用户认证那相关解析
 */
public class PersonCertificationPresenterImpl extends BasePresenterImpl implements PersonCertificationPresenter, UploadImagePresenter.UploadImageListener {

    private Context context;
    private IPersonCertificationView personCertificationView;
    /**
     * Created with this presenter as its listener, so upload results come back to uploadSuccess
     * and uploadFailed below.
     */
    private UploadImagePresenter uploadImagePresenter;
    private AccountValidatePresenter accountValidatePresenter;
    /**
     * Retrofit service built once in the constructor and shared by getInfo and submitDatas.
     */
    private CertificationApiService certificationApiService;

    public PersonCertificationPresenterImpl(Context context, IPersonCertificationView personCertificationView) {
        this.context = context;
        this.personCertificationView = personCertificationView;
        uploadImagePresenter = new UploadImagePresenterImpl(context, this);
        accountValidatePresenter = new AccountValidatePresenterImpl(context);
        certificationApiService = RetrofitClient.getInstance(context).create(CertificationApiService.class);

    }

    /**
     * Shows a two-item action sheet: position 0 opens the camera and position 1 opens the gallery,
     * each limited to one image with no cropping. The picked image is delivered to the hosting
     * Activity through its activity result rather than returned here.
     */
    @Override
    public void selectPhotos(final int uploadType) {
        String[] stringItems = {"拍摄", "从手机相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.lvBgColor(context.getResources().getColor(R.color.white));
        dialog.itemTextColor(context.getResources().getColor(R.color.app_text_color));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//拍摄
                    uploadImagePresenter.camera(1, false);
                } else if (position == 1) {//从手机相册选择
                    uploadImagePresenter.photos(null, false, 1, false);
                }
                // The sheet is dismissed after dispatch, so any tap closes it; a position other
                // than 0 or 1 only closes it.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void uploadImage(String file, int uploadType) {
        // Loading is shown before the upload starts and is hidden in uploadSuccess or
        // uploadFailed, which the upload presenter calls when the request ends.
        showLoading(context);
        uploadImagePresenter.uploadFile(file, uploadType);
    }

    @Override
    public void viewImage(String file, int uploadType) {
        // Business uploads get the enterprise title; every other type falls back to the ID-card
        // title.
        if (uploadType == UploadTypeEnum.UPLOAD_BUSINESS.getType()) {
            uploadImagePresenter.externalPicturePreview(file, context.getString(R.string.certification_id_enterprise_image_title));
        } else {
            uploadImagePresenter.externalPicturePreview(file, context.getString(R.string.certification_id_card_image_title));
        }
    }

    @Override
    public void submitDatas(PersonCertificationBean bean) {
        // checkNet is evaluated first, so the form is validated, and a hint toast shown, only when
        // the network check passes.
        if (checkNet(context) && checkValue(bean)) {
            // The phone is taken from the stored user and overwrites whatever the bean held, so
            // callers need not fill it.
            bean.setPhone(SPUtils.getUser(context).getPhone());
            RetrofitClient.getInstance(context).execute(certificationApiService.submitPersonCertificationInfo(bean), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        ToastShow.toastShow(context, context.getString(R.string.person_submit_succeess));
                        // Editing is disabled before the view is told of success, so the form is
                        // already locked when submitInfoSuccess runs.
                        personCertificationView.setEditAble(false);
                        personCertificationView.submitInfoSuccess();
                    } else {
                        // Any status other than OK goes to the shared failure handler and leaves
                        // the form editable.
                        onCommonFailed(context, response);
                    }
                }
            });
        }
    }


    @Override
    public void filterNameEditText(EditText name, EditText comptyName) {
        // Both fields get the same name-type filter, with null as the second argument in each
        // call.
        accountValidatePresenter.addETextListener(name, null, ETextTypeEnum.TYPE_NAME.getType());
        accountValidatePresenter.addETextListener(comptyName, null, ETextTypeEnum.TYPE_NAME.getType());
    }

    @Override
    public void getInfo() {
        if (checkNet(context)) {
            RetrofitClient.getInstance(context).execute(certificationApiService.getPersonCertificationInfo(), new ObserverWrapper<BaseResponse<PersonCertificationBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<PersonCertificationBean> response) {
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        // The response data is handed to the view as is; a non-OK status goes to
                        // onCommonFailed instead, and the view is not called.
                        personCertificationView.getInfoSuccess(response.getData());
                    } else {
                        onCommonFailed(context, response);
                    }
                }
            });
        }
    }

    @Override
    public void uploadSuccess(UploadBean response) {
        hideLoading();
        personCertificationView.uploadSuccess(response);
    }

    @Override
    public void uploadFailed(String message) {
        hideLoading();
        // An empty message means the failure was already reported, because the upload presenter
        // passes "" after onCommonFailed, so in that case only the loading is hidden.
        if (!CommonUtils.isEmpty(message)) {
            ToastShow.toastShow(context, message);
        }
    }

    /**
     * 校验数据
     */
    private boolean checkValue(PersonCertificationBean bean) {
        // Checks run in form order and stop at the first empty field. For example, a bean with a
        // name but no epcode shows the credit-code hint and returns false without checking the
        // ID-card images. Only when all four fields are non-empty does rt become true.
        boolean rt = false;
        if (CommonUtils.isEmpty(bean.getName())) {
            ToastShow.toastShow(context, R.string.certification_real_name_hint);
        } else if (CommonUtils.isEmpty(bean.getEpcode())) {
            ToastShow.toastShow(context, R.string.certification_credit_code_hint);
        } else if (CommonUtils.isEmpty(bean.getIdcardfront())) {
            ToastShow.toastShow(context, R.string.certification_id_card_front_hint);
        } else if (CommonUtils.isEmpty(bean.getIdcardback())) {
            ToastShow.toastShow(context, R.string.certification_id_card_back_hint);
        } else {
            rt = true;
        }
        return rt;
    }
}
