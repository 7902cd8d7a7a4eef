/*
 * Loads the wallet summary for IWalletView. getWalletInfo requests it through WalletApiService and
 * passes the data of an OK response to bindDatas. Any other response goes to onCommonFailed, and
 * nothing is requested when checkNet returns false.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.WalletPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IWalletView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class WalletPresenterImpl extends BasePresenterImpl implements WalletPresenter {
    private IWalletView iWalletView;
    private WalletApiService walletApiService;

    private Context context;

    public WalletPresenterImpl(Context context, IWalletView iWalletView) {
        this.context = context;
        this.iWalletView = iWalletView;
        // Created once per presenter from the shared Retrofit client and reused on every refresh.
        this.walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);;
    }

    @Override
    public void getWalletInfo() {
        // When checkNet fails, bindDatas is not called, so the view keeps whatever it showed
        // before.
        if (checkNet(context)){
            RetrofitClient.getInstance(context).execute(walletApiService.getWalletInfo(), new ObserverWrapper<BaseResponse<WalletInfoBean>>(context,true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<WalletInfoBean> walletInfoBeanBaseResponse) {
                    // Only a non-null response whose status equals the OK code reaches bindDatas.
                    // A null response or any other status is passed to the base presenter's common
                    // failure handling.
                    if (walletInfoBeanBaseResponse != null && walletInfoBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        iWalletView.bindDatas(walletInfoBeanBaseResponse.getData());
                    }else {
                        onCommonFailed(context,walletInfoBeanBaseResponse);
                    }
                }
            });
        }
    }
}
