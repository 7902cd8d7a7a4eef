/*
 * Fetches the list of selectable banks for an IBankCarkSelectView. getSelectBankList builds a
 * DictionaryBody tagged with the bank-card dictionary type and sends it through WalletApiService
 * with the observer's dialog flag set to true. An OK status binds the DictionaryListBean, and
 * other or null responses go to onCommonFailed. Without a network nothing is sent.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardSearchPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCarkSelectView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.DictionaryEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

/**
 * selectbank
 */
public class BankCardSearchPresenterImpl extends BasePresenterImpl implements BankCardSearchPresenter {
    private Context context;
    /**
     * Receives the bank list, and only on an OK response.
     */
    private IBankCarkSelectView bankCarkSelectView;
    private WalletApiService walletApiService;

    public BankCardSearchPresenterImpl(Context context, IBankCarkSelectView bankCarkSelectView) {
        this.context = context;
        this.bankCarkSelectView = bankCarkSelectView;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void getSelectBankList() {
        if (checkNet(context)) {
            // The request is chosen only by the TYPE_BANK_CARD dictionary type, using the
            // DictionaryBody shape from the goods bean package.
            DictionaryBody body = new DictionaryBody(DictionaryEnum.TYPE_BANK_CARD.getType());
            RetrofitClient.getInstance(context).execute(walletApiService.getSelectBankList(body), new ObserverWrapper<BaseResponse<DictionaryListBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<DictionaryListBean> t) {
                    if (t != null && t.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        bankCarkSelectView.bindDatas(t.getData());
                    } else {
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }
}
