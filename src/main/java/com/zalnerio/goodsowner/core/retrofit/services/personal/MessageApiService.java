package com.zalnerio.goodsowner.core.retrofit.services.personal;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageReadBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *  消息
 */
public interface MessageApiService {
    //获取消息列表
    @POST("v1/getMessage")
    Observable<BaseResponse<MessageListBean>> getMessageList(@Body MessageListBody body);
    //改变消息读取状态
    @POST("v1/updateReads")
    Observable<BaseResponse<BaseBean>> updateMessageRead(@Body MessageReadBody body);
}
