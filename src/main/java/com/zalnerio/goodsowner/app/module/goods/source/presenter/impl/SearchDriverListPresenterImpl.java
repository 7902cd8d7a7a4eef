/*
 * Drives a screen that searches for drivers and sends a goods source to a chosen one, calling the
 * garage API through the shared RetrofitClient and reporting results to the view. searchDriver
 * posts a CarSourceBody and hands the returned driver list to the view's bindDatas. sendToDriver
 * posts a SendDriverBody, but first reads a timestamp kept in SPUtils per source and driver, so
 * the same pair cannot be sent again within 60 seconds of a successful send. searchDriver reports
 * each failure, including no network, through onFailed with empty text and 0.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalnerio.goodsowner.app.module.goods.source.presenter.SearchDriverListPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISearchDriverListView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.SendDriverBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.garage.GarageApiService;

public class SearchDriverListPresenterImpl extends BasePresenterImpl
        implements SearchDriverListPresenter {

    /**
     * Retrofit service proxy, built once in the constructor and reused by both requests.
     */
    private GarageApiService garageApiService;
    private Context context;
    private ISearchDriverListView searchDriverListView;


    /**
     * The context is used for the network check, toasts, SPUtils and the RetrofitClient singleton;
     * the view receives every result.
     */
    public SearchDriverListPresenterImpl(Context context, ISearchDriverListView searchDriverListView) {
        this.context = context;
        this.searchDriverListView = searchDriverListView;
        garageApiService = RetrofitClient.getInstance(context).create(GarageApiService.class);
    }

    @Override
    public void searchDriver(CarSourceBody body) {
        // Without network no request is made and the view is told at once through onFailed.
        if (checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.getCarCollectList(body), new ObserverWrapper<BaseResponse<DriverListBean>>(context, false) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<DriverListBean> response) {
                            // Only a status equal to the OK enum code counts as success. Any other
                            // status, even one carrying data, goes to the base presenter's
                            // onCommonFailed and then to the view's onFailed.
                            if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                searchDriverListView.bindDatas(response.getData());
                            } else {
                                onCommonFailed(context, response);
                                searchDriverListView.onFailed("", 0);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            super.onError(e);
                            // Uses fixed fallback text when the throwable is null, otherwise shows
                            // its message.
                            ToastShow.toastShow(context, e != null ? e.getMessage() : "服务器异常");
                            searchDriverListView.onFailed("", 0);
                        }

                        // Adds nothing beyond the base wrapper's completion handling.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });

        } else {
            searchDriverListView.onFailed("", 0);
        }
    }

    @Override
    public void sendToDriver(SendDriverBody body, final String driverId) {

        // Seconds, to match the unit stored through SPUtils below.
        long newTime = System.currentTimeMillis() / 1000;

        // The stored time is keyed by both the supply id from the body and the driver id, so one
        // driver can still be sent other sources inside the window.
        long oldTime = SPUtils.getSendToDriverTime(context, body.getSupply(), driverId);
        // Example: last successful send saved at 1000 and now 1045 gives 45, which is under 60, so
        // only a notice is shown; at 1060 the gap is 60 and the request goes out.
        if (newTime - oldTime < 60) {
            ToastShow.toastShow(context, "您已发送该司机");
        } else {
            // When the network check fails here, nothing is sent and the view gets no callback.
            if (checkNet(context)) {
                RetrofitClient.getInstance(context)
                        .execute(garageApiService.sendDriver(body),
                                new ObserverWrapper<BaseResponse<BaseBean>>(context, false) {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse<BaseBean> response) {

                                        if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                            // The timestamp is taken when the OK response arrives
                                            // and saved only then, so a failed or rejected send
                                            // does not start the 60-second window.
                                            long checkTime = System.currentTimeMillis() / 1000;
                                            SPUtils.saveOrUpdateSendToDriverTime(context, body.getSupply(), driverId, checkTime);
                                            ToastShow.toastShow(context, response.getMessage());
                                            // Runs after the toast of the server's message.
                                            searchDriverListView.sendToDriverSuccess();
                                        } else {
                                            onCommonFailed(context, response);
                                            searchDriverListView.onFailed("", 0);
                                        }
                                    }

                                    @Override
                                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                        super.onError(e);
                                        ToastShow.toastShow(context, e != null ? e.getMessage() : "服务器异常");
                                        // Leaves the stored timestamp untouched, so the user can
                                        // retry straight away.
                                        searchDriverListView.onFailed("", 0);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                    }
                                });

            }
        }

    }
}
