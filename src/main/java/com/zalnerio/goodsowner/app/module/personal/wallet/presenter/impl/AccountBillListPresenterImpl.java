/*
 * Fetches one page of account bill records from WalletApiService and reports the outcome to an
 * IAccountBillListView. getMessageList checks connectivity, then sends an AccountBillBody carrying
 * the page number through RetrofitClient. An OK status binds the returned AccountBillBean. Any
 * other status, a transport error or a missing network each end in the view's onFailed with code
 * 0.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.AccountBillListPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAccountBillListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class AccountBillListPresenterImpl extends BasePresenterImpl implements AccountBillListPresenter {

    private Context context;
    private IAccountBillListView accountBillListView;
    private WalletApiService walletApiService;

    /**
     * Sets no view, so getMessageList can report to a view only when the two-argument constructor
     * was used.
     */
    public AccountBillListPresenterImpl(Context context) {
        this.context = context;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }
    public AccountBillListPresenterImpl(Context context, IAccountBillListView accountBillListView) {
        this.context = context;
        this.accountBillListView = accountBillListView;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void getMessageList(int currentPage, boolean isShowDialog) {
        if (checkNet(context)) {
            AccountBillBody body = new AccountBillBody();
            body.setPage(currentPage);
            RetrofitClient.getInstance(context).execute(walletApiService.getAcoountBillList(body), new ObserverWrapper<BaseResponse<AccountBillBean>>(context, isShowDialog) {
                @Override
                public void onSuccess(@NonNull BaseResponse<AccountBillBean> t) {
                    if (t.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        accountBillListView.bindDatas(t.getData());
                    } else {
                        onCommonFailed(context, t);
                        // Reports the server message, or a fixed fallback text when the response
                        // is null, with code 0 in both cases.
                        accountBillListView.onFailed(t != null ? t.getMessage() : "服务器异常", 0);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    // Runs after the wrapper's own error handling and forwards the exception
                    // message to the view.
                    accountBillListView.onFailed(e.getMessage(), 0);
                }
            });
        } else {
            // Without a network no request is made, and the view is told with an empty message and
            // code 0.
            accountBillListView.onFailed("", 0);
        }

    }
}
