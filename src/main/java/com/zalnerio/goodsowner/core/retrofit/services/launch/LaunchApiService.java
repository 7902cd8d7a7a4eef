/*
 * Declares the launch-time calls: the start image, guide images for a given request body, and an
 * app update check, each as a Retrofit POST returning an RxJava Observable.
 */
package com.zalnerio.goodsowner.core.retrofit.services.launch;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.CheckVersionBody;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.GetGuideImageBody;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.LaunchGuideBean;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getStart takes no argument and sends no body, while the other two serialize their body object as
 * the request payload.
 */
public interface LaunchApiService {
    //启动页图片
    @POST("v1/getStartimg")
    Observable<BaseResponse<LaunchGuideBean>> getStart();
    //引导页图片
    @POST("v1/getGuideimg")
    Observable<BaseResponse<LaunchGuideBean>> getGuideImage(@Body GetGuideImageBody body);
    //检查版本
    @POST("v1/checkAppUpdate")
    Observable<BaseResponse<VersionInfo>> checkVersion(@Body CheckVersionBody body);
}
