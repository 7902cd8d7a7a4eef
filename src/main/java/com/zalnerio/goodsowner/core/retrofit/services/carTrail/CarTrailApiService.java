/*
 * Declares three POST endpoints for vehicle tracking: a trail query, a latest-position query and
 * an arrival-time query. Each sends its own body type and decodes the reply into a BaseResponse
 * around the matching result bean, returned as an Observable.
 */
package com.zalnerio.goodsowner.core.retrofit.services.carTrail;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchArrivalTimeBody;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchArrivalTimeResultBean;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchLastPositionBody;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchLastPositionResultBean;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchTrailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchTrailListResultBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarTrailApiService {

    /**
     * 查询车辆轨迹
     * @param advice
     * @return
     */
    @POST("http://192.168.0.103:38080/GoodsOwner/searchTrail.jsp")
    Observable<BaseResponse<SearchTrailListResultBean>> searchTrailBody(@Body SearchTrailBody advice);


    /**
     * 获取车辆最新位置
     * @param advice
     * @return
     */
    @POST("http://192.168.0.103:38080/GoodsOwner/searchLastPosition.jsp")
    Observable<BaseResponse<SearchLastPositionResultBean>> searchLastPosition(@Body SearchLastPositionBody advice);


    /**
     * 获取车辆预计送达时间
     * @param advice
     * @return
     */
    @POST("http://192.168.0.103:38080/GoodsOwner/searchArrivalTime.jsp")
    Observable<BaseResponse<SearchArrivalTimeResultBean>> searchArrivalTime(@Body SearchArrivalTimeBody advice);



}
