/*
 * Loads one page of waybills filtered by order status and hands the result to an IWayBillListView.
 * getWayBillListByStatus checks the network, fills a GetWayBillListBody with status, page and page
 * size, and sends it through the shared RetrofitClient. Success passes the GoodsListBean to
 * bindDatas. A non-OK status or a stream error calls the view's onFailed with code 0.
 */
package com.zalnerio.goodsowner.app.module.waybill.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillListPresenter;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GetWayBillListBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.waybill.WayBillApiService;

public class WayBillListPresenterImpl extends BasePresenterImpl implements WayBillListPresenter {
    private Context context;
    private IWayBillListView wayBillListView;
    private WayBillApiService wayBillApiService;

    public WayBillListPresenterImpl(Context context, IWayBillListView wayBillListView) {
        this.context = context;
        this.wayBillListView = wayBillListView;
        wayBillApiService = RetrofitClient.getInstance(context).create(WayBillApiService.class);
    }

    @Override
    public void getWayBillListByStatus(int status, int currentPage,  int eachPage, boolean isLoading) {
        // When checkNet fails, no request goes out and neither bindDatas nor onFailed runs, so the
        // caller gets no callback at all.
        if(checkNet(context)){
            GetWayBillListBody getWayBillListBody = new GetWayBillListBody();
            getWayBillListBody.setPuborderstatus(status);
            // The page sent is one lower than the caller's page: currentPage 1 goes out as 0, and
            // currentPage 3 as 2.
            getWayBillListBody.setCurrentPage(currentPage-1);
            getWayBillListBody.setEachPage(eachPage);
            // isLoading is passed straight to the ObserverWrapper constructor, so each caller sets
            // that flag per request.
            RetrofitClient.getInstance(context).execute(wayBillApiService.getWayBillList(getWayBillListBody), new ObserverWrapper<BaseResponse<GoodsListBean>>(context, isLoading) {

                @Override
                public void onSuccess(@NonNull BaseResponse<GoodsListBean> response) {

                    if(response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        wayBillListView.bindDatas(response.getData());
                    }else {
                        onCommonFailed(context, response);
                        // Besides the shared onCommonFailed, the view gets onFailed with the
                        // server message, or a fixed text when the response is null, and code 0.
                        wayBillListView.onFailed(response!=null ? response.getMessage() : "服务器I异常", 0);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    // The base error handling runs first. Then the view receives the throwable's
                    // message with code 0.
                    super.onError(e);
                    wayBillListView.onFailed(e.getMessage(), 0);
                }
            });

        }
    }

}
