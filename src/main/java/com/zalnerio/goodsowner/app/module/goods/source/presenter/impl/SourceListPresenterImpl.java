/*
 * Fetches one page of the owner's goods sources, filtered by supply status, and hands it to the
 * list view. The caller's page number is lowered by one before it goes into GetMySourceBody.
 * showDialog is passed straight through as the ObserverWrapper's second argument, so each caller
 * picks that mode per request. Every failure path ends in the view's onFailed with code 0: no
 * network, a non-OK status, or a transport error.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceListPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GetMySourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;

public class SourceListPresenterImpl extends BasePresenterImpl implements SourceListPresenter {

    private GoodsApiService goodsApiService;
    private Context context;
    /**
     * Typed as the source-list view despite its name; it receives both the page data and every
     * failure.
     */
    private ISourceListView orderListView;

    public SourceListPresenterImpl(Context context, ISourceListView orderListView) {
        this.context = context;
        this.orderListView = orderListView;
        goodsApiService = RetrofitClient.getInstance(context).create(GoodsApiService.class);
    }

    @Override
    public void getOrderListByStatus(int supplyStatus, int currentPage, int eachPage, boolean showDialog) {

        if (checkNet(context)) {
            GetMySourceBody body = new GetMySourceBody();
            body.setSupplystatus(supplyStatus);
            // Example: a caller asking for page 1 sends 0 and page 3 sends 2, so callers count
            // from 1 while the request counts from 0.
            body.setCurrentPage(currentPage - 1);
            body.setEachPage(eachPage);

            RetrofitClient.getInstance(context).execute(goodsApiService.getMySourceList(body), new ObserverWrapper<BaseResponse<GoodsListBean>>(context, showDialog) {
                @Override
                public void onSuccess(@NonNull BaseResponse<GoodsListBean> response) {
                    // Data is bound only for the OK code; the view is expected to decide whether
                    // the page is empty or the last one.
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        orderListView.bindDatas(response.getData());
                    } else {
                        onCommonFailed(context, response);
                        // Falls back to fixed text only if the response is null; otherwise the
                        // server's message goes to the view after onCommonFailed has run.
                        orderListView.onFailed(response != null ? response.getMessage() : "服务器异常", 0);
                    }
                }

                // Adds nothing beyond the base wrapper's completion handling.
                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    super.onError(e);
                    // Passes the throwable's message on as is, which may be null.
                    orderListView.onFailed(e.getMessage(), 0);
                }
            });

        } else {
            // The no-network case reports empty text, not a server message.
            orderListView.onFailed("", 0);
        }


    }
}
