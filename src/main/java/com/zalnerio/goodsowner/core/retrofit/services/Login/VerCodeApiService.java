/*
 * Declares one POST to v1/getVerificationCode that sends a GetVerCodeBody and decodes the reply
 * into a BaseResponse wrapping VerificationCodeBean.
 */
package com.zalnerio.goodsowner.core.retrofit.services.Login;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.GetVerCodeBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.VerificationCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VerCodeApiService {
    @POST("v1/getVerificationCode")
    Observable<BaseResponse<VerificationCodeBean>> getVcode(@Body GetVerCodeBody advice);

}
