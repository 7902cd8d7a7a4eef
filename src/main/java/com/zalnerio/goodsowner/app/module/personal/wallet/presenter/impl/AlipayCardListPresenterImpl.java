/*
 * Loads the Alipay account list from WalletApiService and hands it to an IAlipayCardListView.
 * getAlipayCardList sends the request with the observer's dialog flag set to true. An OK status
 * binds the returned AlipayListBean, and any other or null response goes to the base class's
 * onCommonFailed.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayListBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

// 支付宝列表
public class AlipayCardListPresenterImpl extends BasePresenterImpl implements AlipayCardListPresenter {

    private Context context;
    private IAlipayCardListView alipayCardListView;
    private WalletApiService walletApiService;
    public AlipayCardListPresenterImpl(Context context, IAlipayCardListView bankCardListView) {
        this.context = context;
        this.alipayCardListView = bankCardListView;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void getAlipayCardList() {
        // When checkNet fails nothing is sent and the view is not notified, unlike the bill list
        // presenter.
        if (checkNet(context)) {
            RetrofitClient.getInstance(context).execute(walletApiService.getAlipayList(), new ObserverWrapper<BaseResponse<AlipayListBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<AlipayListBean> t) {
                    // The null check comes first, so a null response reaches onCommonFailed
                    // instead of failing on getStatus.
                    if (t !=null && t.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        alipayCardListView.bindDatas(t.getData());
                    }else{
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }
}
