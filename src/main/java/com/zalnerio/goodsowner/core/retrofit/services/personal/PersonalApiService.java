/*
 * Declares one Retrofit POST, sent with no body, that fetches the user's basic data and decodes it
 * as a UserInfoBean.
 */
package com.zalnerio.goodsowner.core.retrofit.services.personal;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface PersonalApiService {
    //获取个人信息
    @POST("v1/getBasicData")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();
}
