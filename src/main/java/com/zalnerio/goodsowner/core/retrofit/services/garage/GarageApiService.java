/*
 * Declares the garage HTTP calls as a Retrofit interface. Retrofit builds the implementation: each
 * method sends a POST to its relative path and serializes any @Body argument as the request. The
 * decoded BaseResponse is emitted through an RxJava Observable, and the request runs when that
 * Observable is subscribed. The interface holds no state, so the calls can be made in any order.
 */
package com.zalnerio.goodsowner.core.retrofit.services.garage;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.car.AddOrCancelCarBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.GetCarDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.SendDriverBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCarSourceList and getCarCollectList take the same CarSourceBody and decode the same
 * DriverListBean, differing only in path. addCar and cancelCar likewise share AddOrCancelCarBody,
 * so a caller can build one body and choose the endpoint.
 */
public interface GarageApiService {
    //获取车型和车型长
    @POST("v1/getDictionaryCarModelAndLength")
    Observable<BaseResponse<GoodsCategoryBean>> getCarType();

    //获取车源或车队列表
    @POST("v1/getCarSource")
    Observable<BaseResponse<DriverListBean>> getCarSourceList(@Body CarSourceBody body);

    //获取车队列表
    @POST("v1/getTheCar")
    Observable<BaseResponse<DriverListBean>> getCarCollectList(@Body CarSourceBody body);

    //车源详情
    @POST("v1/carDetails")
    Observable<BaseResponse<CarDetailBean>> getCarDetail(@Body GetCarDetailBody body);

    //添加车队
    @POST("v1/addCar")
    Observable<BaseResponse<BaseBean>> addCar(@Body AddOrCancelCarBody body);

    //取消车队
    @POST("v1/cancelCar")
    Observable<BaseResponse<BaseBean>> cancelCar(@Body AddOrCancelCarBody body);

    //爽单
    @POST("v1/sendDriver")
    Observable<BaseResponse<BaseBean>> sendDriver(@Body SendDriverBody body);

}
