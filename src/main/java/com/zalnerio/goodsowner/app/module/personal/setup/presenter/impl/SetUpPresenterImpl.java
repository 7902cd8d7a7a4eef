/*
 * Loads the settings screen's data. getSetUpInfo checks the network, requests initSetUp through
 * SetUpApiService, and on an OK status hands the response's data to the view's getSetUpInfo. If
 * the network check fails, nothing is sent and the view gets no callback.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.setup.presenter.SetUpPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.view.ISetUpView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.SetUpInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.SetUpApiService;

import io.reactivex.annotations.NonNull;

public class SetUpPresenterImpl extends BasePresenterImpl implements SetUpPresenter {

  private Context context;
  private ISetUpView setUpView;

  private SetUpApiService setUpApiService;


  public SetUpPresenterImpl(Context mContext, ISetUpView setUpView) {
    this.context = mContext;
    this.setUpView = setUpView;
    setUpApiService = RetrofitClient.getInstance(mContext).create(SetUpApiService.class);
  }

  @Override public void getSetUpInfo() {

    if (!checkNet(context)) return;

    RetrofitClient.getInstance(context)
        .execute(setUpApiService.initSetUp(), new ObserverWrapper<BaseResponse<SetUpInfoBean>>(context, true) {
          @Override public void onSuccess(@NonNull BaseResponse<SetUpInfoBean> data) {
            // Unlike the other setup presenters here, a null response falls into the else branch,
            // so onCommonFailed receives null as well as non-OK responses.
            if (null != data && data.getStatus() == AppStatusCodeEnum.OK.getCode()) {
              setUpView.getSetUpInfo(data.getData());
            } else {
              onCommonFailed(context, data);
            }
          }
        });
  }
}
