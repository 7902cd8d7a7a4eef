/*
 * Loads one vehicle's details and sends add and cancel requests for a vehicle id. Each public
 * method first calls checkNet; when offline it returns and the view gets no callback. Otherwise it
 * builds a request through GarageApiService and hands it to RetrofitClient.execute with an
 * ObserverWrapper. A response whose status equals AppStatusCodeEnum.OK forwards data or a success
 * signal to ICarDetailView. Other statuses go to the base presenter's onCommonFailed, and only the
 * detail load also tells the view it failed.
 */
package com.zalnerio.goodsowner.app.module.garage.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalnerio.goodsowner.app.module.garage.presenter.CarDetailPresenter;
import com.zalnerio.goodsowner.app.module.garage.view.ICarDetailView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.car.AddOrCancelCarBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.GetCarDetailBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.garage.GarageApiService;

public class CarDetailPresenterImpl extends BasePresenterImpl implements CarDetailPresenter {
    private GarageApiService garageApiService;
    private ICarDetailView carDetailView;
    /**
     * Used for the network check, the ObserverWrappers and toasts, and held for as long as the
     * presenter lives.
     */
    private Context context;

    public CarDetailPresenterImpl(Context context, ICarDetailView carDetailView) {
        this.context = context;
        this.carDetailView = carDetailView;
        // The service proxy is created once here and reused by all three requests.
        garageApiService = RetrofitClient.getInstance(context).create(GarageApiService.class);
    }

    @Override
    public void getCarDetail(GetCarDetailBody getCarDetailBody) {
        if (checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.getCarDetail(getCarDetailBody),
                            new ObserverWrapper<BaseResponse<CarDetailBean>>(context, false) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<CarDetailBean> carDetailBeanBaseResponse) {
                                    // Only an OK status binds data; getData() is handed to the
                                    // view as returned, without a null check.
                                    if (carDetailBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        carDetailView.bindDatas(carDetailBeanBaseResponse.getData());
                                    } else {
                                        // A non-OK status takes the shared failure path first,
                                        // then the view is told with an empty message and code 0.
                                        // This means server rejections and transport errors both
                                        // end in the view's onFailed.
                                        onCommonFailed(context, carDetailBeanBaseResponse);
                                        carDetailView.onFailed("", 0);
                                    }
                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    // The wrapper's own error handling runs before the view is
                                    // notified.
                                    super.onError(e);
                                    carDetailView.onFailed("", 0);
                                }

                                @Override
                                public void onComplete() {
                                    // Adds nothing beyond the wrapper's completion handling.
                                    super.onComplete();
                                }
                            });
        }
    }

    @Override
    public void addCar(String vehicleid) {
        if (checkNet(context)) {
            // One body type carries the id for both add and cancel; only the endpoint called
            // differs.
            AddOrCancelCarBody addOrCancelCarBody = new AddOrCancelCarBody();
            addOrCancelCarBody.setVehicleid(vehicleid);
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.addCar(addOrCancelCarBody),
                            new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                                    if (baseBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        // The toast text comes from the server's response message,
                                        // not from local resources, and is shown before the view
                                        // is told.
                                        ToastShow.toastShow(context,baseBeanBaseResponse.getMessage());
                                        carDetailView.addCarSuccess();
                                    } else {
                                        // On a non-OK status only onCommonFailed runs, and the
                                        // view receives no failure callback. With no onError
                                        // override, transport errors are left entirely to
                                        // ObserverWrapper.
                                        onCommonFailed(context, baseBeanBaseResponse);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        }
    }

    @Override
    public void cancelCar(String vehicleid) {
        if (checkNet(context)) {
            AddOrCancelCarBody addOrCancelCarBody = new AddOrCancelCarBody();
            addOrCancelCarBody.setVehicleid(vehicleid);
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.cancelCar(addOrCancelCarBody),
                            new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                                    if (baseBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        // As in addCar, the server message is toasted before the
                                        // view's success callback.
                                        ToastShow.toastShow(context,baseBeanBaseResponse.getMessage());
                                        carDetailView.cancelCarSuccess();
                                    } else {
                                        // Failure here is also silent toward the view; only
                                        // onCommonFailed is called.
                                        onCommonFailed(context, baseBeanBaseResponse);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        }
    }

}
