/*
 * Fetches a driver's live position and a waybill's recorded track for the map screen and passes
 * them to an IWayBillMapView. Both methods check the network and send one WayBillApiService
 * request through the shared RetrofitClient, using a no-argument ObserverWrapper. On an OK status
 * they call a view method. On any other status they run onCommonFailed and then call onFailed with
 * an empty message and code 0. The location body is one object kept for the presenter's lifetime,
 * while the track request builds a new body on each call.
 */
package com.zalnerio.goodsowner.app.module.waybill.presenter.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillMapPresenter;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillMapView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.CarTrail;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GetLocationBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GetOrderLocationBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.waybill.WayBillApiService;

import io.reactivex.annotations.NonNull;

public class WayBillMapPresenterImpl extends BasePresenterImpl implements WayBillMapPresenter {
    private Context context;
    private IWayBillMapView wayBillMapView;
    /**
     * Built once in the constructor and reused by every getOrderLocation call. Each call
     * overwrites its driver phone before sending, and any other values set on it persist between
     * calls.
     */
    private GetLocationBody getLocationBody;
    private WayBillApiService wayBillApiService;

    public WayBillMapPresenterImpl(Context context, IWayBillMapView wayBillMapView) {
        this.context = context;
        this.wayBillMapView = wayBillMapView;
        getLocationBody = new GetLocationBody();
        wayBillApiService = RetrofitClient.getInstance(context).create(WayBillApiService.class);
    }

    @Override
    public void getOrderLocation(String orderId, String phone) {
        // Without network no request is sent and the view gets no callback.
        if(checkNet(context)){
            getLocationBody.setDriverphone(phone);

            RetrofitClient.getInstance(context).execute(wayBillApiService.getOrderLocation(getLocationBody), new ObserverWrapper<BaseResponse<JSONObject>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<JSONObject> response)  {
                    if(response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        // The whole response, not just its data, goes to getLocationSuccess, so
                        // the view reads the JSON payload from the response itself.
                        wayBillMapView.getLocationSuccess(response);
                    }else {
                        onCommonFailed(context, response);
                        wayBillMapView.onFailed("", 0);
                    }
                }
            });
        }
    }
    @Override
    public void getCarTrail(String id) {
        if(checkNet(context)){
            // A fresh body wraps the id for each trail request, so nothing is shared between
            // calls.
            GetOrderLocationBody getOrderLocationBody = new GetOrderLocationBody(id);
            RetrofitClient.getInstance(context).execute(wayBillApiService.getCarTrail(getOrderLocationBody), new ObserverWrapper<BaseResponse<CarTrail>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<CarTrail> response) {
                    if(response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        // On OK only the CarTrail data is passed on, unlike getOrderLocation,
                        // which hands over the full response.
                        wayBillMapView.onHaveCarTrailData(response.getData());
                    }else {
                        onCommonFailed(context, response);
                        wayBillMapView.onFailed("", 0);
                    }
                }
            });
        }
    }

}
