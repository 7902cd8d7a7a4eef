/*
 * Loads the signed-in user's profile from the server and passes it to the personal view, and opens
 * the profile photo in a full-screen previewer. The upload presenter is made with the one-argument
 * constructor, which sets only the context, so here it serves only for preview.
 */
package com.zalnerio.goodsowner.app.module.personal.info.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.view.IPersonalView;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.PersonalPersenter;
import com.zalnerio.goodsowner.app.module.personal.info.presenter.UploadImagePresenter;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.PersonalApiService;

import io.reactivex.annotations.NonNull;

public class PersonalPresenterImpl extends BasePresenterImpl implements PersonalPersenter {

    private Context context;
    private PersonalApiService personalApiService;
    private IPersonalView personalView;
    /**
     * Built without a listener or upload service; only its preview method is called here.
     */
    private UploadImagePresenter uploadImagePresenter;

    public PersonalPresenterImpl(Context context, IPersonalView iPersonalView) {
        this.context = context;
        this.personalView = iPersonalView;
        personalApiService = RetrofitClient.getInstance(context).create(PersonalApiService.class);
        uploadImagePresenter = new UploadImagePresenterImpl(context);
    }


    @Override
    public void viewPhoto(String photoUrl) {
        // The photo URL is wrapped as a single-item preview list under the personal photo title.
        uploadImagePresenter.externalPicturePreview(photoUrl, context.getString(R.string.personal_photo_title));
    }

    @Override
    public void getUserInfo() {
        // No request is made when checkNet fails.
        if (checkNet(context)) {
            RetrofitClient.getInstance(context).execute(personalApiService.getUserInfo(), new ObserverWrapper<BaseResponse<UserInfoBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                    // The null check guards the response itself; a null or non-OK response is
                    // passed to onCommonFailed and the view is not updated.
                    if (userInfoBeanBaseResponse != null && userInfoBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        personalView.getUserInfoSuccess(userInfoBeanBaseResponse.getData());
                    } else {
                        onCommonFailed(context, userInfoBeanBaseResponse);
                    }
                }
            });
        }
    }
}
