/*
 * Declares one POST to v1/register that sends a RegisterBody and decodes the reply into a
 * BaseResponse wrapping BaseBean.
 */
package com.zalnerio.goodsowner.core.retrofit.services.Login;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.RegisterBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApiService {

    @POST("v1/register")
    Observable<BaseResponse<BaseBean>> register(@Body RegisterBody advice);

}
