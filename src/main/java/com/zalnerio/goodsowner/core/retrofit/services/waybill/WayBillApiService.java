/*
 * Retrofit endpoints for the waybill workflow: listing and detailing waybills, signing off loading
 * and unloading weight slips, signing for goods and the returned receipt, and fetching a vehicle's
 * position and track. Each method posts a JSON body and emits one BaseResponse on an RxJava
 * Observable. The sign-off calls return only a BaseBean, while the position call leaves its
 * payload as an untyped fastjson JSONObject for the caller to read.
 */
package com.zalnerio.goodsowner.core.retrofit.services.waybill;

import com.alibaba.fastjson.JSONObject;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GetWayBillListBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.CarTrail;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GetLocationBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GetOrderLocationBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.LoadReceiptApproveBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.ReceivedGoodsBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.UnloadReceiptApproveBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCarTrail uses an absolute URL, so Retrofit ignores the configured base URL for that call
 * alone and sends it to another host than the relative v1 paths. receivedGoods and receivedReceipt
 * send the same ReceivedGoodsBody type to different paths, and the two location calls take
 * different body types.
 */
public interface WayBillApiService {

    /**
     * 货运单列表
     */
    @POST("v1/getWaybill")
    Observable<BaseResponse<GoodsListBean>> getWayBillList(@Body GetWayBillListBody body);

    /**
     * 货运订单详情
     */
    @POST("v1/getWaybillDetail")
    Observable<BaseResponse<GoodsDetailBean>> getWayBillDetail(@Body GoodsDetailBody body);

    /**
     * 装货磅单签收
     */
    @POST("v1/toExamine")
    Observable<BaseResponse<BaseBean>> receivedApprove(@Body LoadReceiptApproveBody body);

    /**
     * 卸货磅单签收
     */
    @POST("v1/arrivalreceipt")
    Observable<BaseResponse<BaseBean>> unloadApprove(@Body UnloadReceiptApproveBody body);


    /**
     * 签收货物
     */
    @POST("v1/receipt")
    Observable<BaseResponse<BaseBean>> receivedGoods(@Body ReceivedGoodsBody body);

    /**
     * 签收回单
     */
    @POST("v1/returnOrder")
    Observable<BaseResponse<BaseBean>> receivedReceipt(@Body ReceivedGoodsBody body);

    /**
     * 货运单车辆经纬度
     */
    @POST("v1/getTrackbd")
    Observable<BaseResponse<JSONObject>> getOrderLocation(@Body GetLocationBody body);

    /**
     * 货运单车辆轨迹
     */
    @POST("http://203.0.113.137:38080/GoodsOwner/getOrderLocationListBean2.jsp")
    Observable<BaseResponse<CarTrail>> getCarTrail(@Body GetOrderLocationBody body);
}
