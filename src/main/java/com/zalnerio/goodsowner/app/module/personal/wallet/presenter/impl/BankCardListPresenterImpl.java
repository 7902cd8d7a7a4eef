/*
 * Loads the bank card list from WalletApiService for an IBankCardListView. getBankCardList sends
 * nothing when checkNet fails. Otherwise it requests the list with the observer's dialog flag set
 * to true, binds the returned BankListBean on OK status, and passes any other or null response to
 * the base class's onCommonFailed. This class calls the view itself only on success.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCardListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankListBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class BankCardListPresenterImpl extends BasePresenterImpl implements BankCardListPresenter {

    private Context context;
    private IBankCardListView bankCardListView;
    private WalletApiService walletApiService;
    public BankCardListPresenterImpl(Context context, IBankCardListView bankCardListView) {
        this.context = context;
        this.bankCardListView = bankCardListView;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void getBankCardList() {
        if (checkNet(context)) {
            RetrofitClient.getInstance(context).execute(walletApiService.getBankList(), new ObserverWrapper<BaseResponse<BankListBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BankListBean> t) {
                    // Checking t for null before reading its status keeps a null response on the
                    // failure path.
                    if (t !=null && t.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        bankCardListView.bindDatas(t.getData());
                    }else{
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }
}
