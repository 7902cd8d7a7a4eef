/*
 * Declares one parameterless POST to v1/getLoginFront. The reply is decoded into a BaseResponse
 * that wraps a ServicePhoneBean.
 */
package com.zalnerio.goodsowner.core.retrofit.services.Login;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.ServicePhoneBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface AppInfoApiService {

    /**
     * 获取服务电话
     * @return
     */
    @POST("v1/getLoginFront")
    Observable<BaseResponse<ServicePhoneBean>> getServicePhone();
}
