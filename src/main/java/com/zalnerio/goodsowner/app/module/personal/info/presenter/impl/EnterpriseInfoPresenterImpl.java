/*
 * Drives the enterprise profile screen: it offers a camera or album choice, uploads the chosen
 * photo and fetches user info, delivering results to IEnterpriseInfoView. Photo work goes to an
 * UploadImagePresenterImpl that receives this object as its listener. The loading shown by
 * uploadPhoto is therefore hidden by uploadSuccess or uploadFailed. User info comes from a
 * PersonalApiService created once in the constructor, and the request is skipped when checkNet
 * fails.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter.impl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.EnterpriseInfoPresenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.UploadImagePresenter;
import com.zalnerio.goodsowner.app.module.personal.info.view.IEnterpriseInfoView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.ActionSheetDialog;
import com.zalnerio.goodsowner.core.common.widget.dialog.listener.OnOperItemClickL;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.PersonalApiService;

import io.reactivex.annotations.NonNull;

public class EnterpriseInfoPresenterImpl extends BasePresenterImpl implements EnterpriseInfoPresenter
        ,UploadImagePresenter.UploadImageListener{
    private Context context;
    private IEnterpriseInfoView enterpriseInfoView;
    private UploadImagePresenter uploadImagePresenter;
    private PersonalApiService personalApiService;

    public EnterpriseInfoPresenterImpl(Context context, IEnterpriseInfoView enterpriseInfoView){
        this.context=context;
        this.enterpriseInfoView=enterpriseInfoView;
        // Passing this makes the presenter the upload listener, so the helper's results arrive in
        // uploadSuccess or uploadFailed below.
        this.uploadImagePresenter=new UploadImagePresenterImpl(context,this);
        this.personalApiService= RetrofitClient.getInstance(context).create(PersonalApiService.class);
    }
    @Override
    public void selectPhotos() {
        // Item labels come from string resources; the positions below must match this order,
        // camera first and album second.
        String[] stringItems = { context.getString(R.string.btn_camera), context.getString(R.string.btn_photos) };
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems,null);
        dialog.isTitleShow(false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.lvBgColor(context.getResources().getColor(R.color.white));
        dialog.itemTextColor(context.getResources().getColor(R.color.app_text_color));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the certification screen, the camera is opened with showCamera true and
                // the album with enablecrop true; each allows one image, and the sheet is
                // dismissed after either tap.
                if(position == 0){
                    uploadImagePresenter.camera(1,true);
                }else if(position == 1){
                    uploadImagePresenter.photos(null,false,1,true);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void uploadPhoto(String fileUrl) {
        // Calls uploadPhoto, not uploadFile, so no image type is passed; whichever listener
        // callback fires hides this loading.
        showLoading(context);
        uploadImagePresenter.uploadPhoto(fileUrl);
    }

    @Override
    public void getUserInfo() {
        if(checkNet(context)){
            RetrofitClient.getInstance(context).execute(personalApiService.getUserInfo(),
                    new ObserverWrapper<BaseResponse<UserInfoBean>>(context,true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                            // The response is null-checked before its status is read; a null
                            // response and a non-OK status both go to onCommonFailed.
                            if(userInfoBeanBaseResponse!=null && userInfoBeanBaseResponse.getStatus()==AppStatusCodeEnum.OK.getCode()){
                                enterpriseInfoView.getUserInfoSuccess(userInfoBeanBaseResponse.getData());
                            }else{
                                onCommonFailed(context,userInfoBeanBaseResponse);
                            }
                        }
            });
        }
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // Hides the loading before passing the UploadBean to the view.
        hideLoading();
        this.enterpriseInfoView.uploadSuccess(uploadBean);
    }

    @Override
    public void uploadFailed(String errorMsg) {
        hideLoading();
        // An empty message skips the toast, though the loading has already been hidden.
        if(!CommonUtils.isEmpty(errorMsg)){
            ToastShow.toastShow(context,errorMsg);
        }
    }
}
