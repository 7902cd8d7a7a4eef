/*
 * Declares three POST endpoints under v1, each sending its own body type: LoginBody, LoginOutBody
 * and LoginSilentBody. All three decode the reply into a BaseResponse wrapping BaseBean and return
 * it as an Observable.
 */
package com.zalnerio.goodsowner.core.retrofit.services.Login;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginOutBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginSilentBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths are relative, so requests go to the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface LoginApiService {

    /**
     * 登录
     * @param advice
     * @return
     */
    @POST("v1/login")
    Observable<BaseResponse<BaseBean>> login(@Body LoginBody advice);

    /**
     * 退出登录
     * @param advice
     * @return
     */
    @POST("v1/outLogin")
    Observable<BaseResponse<BaseBean>> loginOut(@Body LoginOutBody advice);


    /**
     * 免密码登录
     * @param advice
     * @return
     */
    @POST("v1/silentLogin")
    Observable<BaseResponse<BaseBean>> silentLogin(@Body LoginSilentBody advice);

}
