/*
 * Declares two POST endpoints under v1. One sends a CheckVcodeBody and the other a ForgetPswBody,
 * and both decode the reply into a BaseResponse wrapping BaseBean.
 */
package com.zalnerio.goodsowner.core.retrofit.services.Login;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.CheckVcodeBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.ForgetPswBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations; each relative path is resolved
 * against its base URL.
 */
public interface ForgetPswApiService {
    /**
     * 验证验证码
     * @param advice
     * @return
     */
    @POST("v1/backPasswordCheckCode")
    Observable<BaseResponse<BaseBean>> forgetPswForCheck(@Body CheckVcodeBody advice);

    /**
     * 重置密码
     * @param advice
     * @return
     */
    @POST("v1/backPasswordUpdate")
    Observable<BaseResponse<BaseBean>> forgetPswForReset(@Body ForgetPswBody advice);
}
