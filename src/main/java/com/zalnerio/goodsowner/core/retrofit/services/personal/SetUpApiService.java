package com.zalnerio.goodsowner.core.retrofit.services.personal;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.SetUpInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdateTelPhoneBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc 设置
 */
public interface SetUpApiService {
    //获取设置初始化数据
    @POST("v1/initSetup")
    Observable<BaseResponse<SetUpInfoBean>> initSetUp();
    //更新手机号码
    @POST("v1/updatePhone")
    Observable<BaseResponse<BaseBean>> updateTelPhone(@Body UpdateTelPhoneBody body);
    //更新密码
    @POST("v1/initPasswords")
    Observable<BaseResponse<BaseBean>> updatePsw(@Body UpdatePswBody body);
}
