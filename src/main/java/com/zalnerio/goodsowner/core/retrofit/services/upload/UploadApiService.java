/*
 * Retrofit endpoints for posting an UploadBody and getting an UploadBean back in the shared
 * BaseResponse envelope, plus a raw file download.
 */
package com.zalnerio.goodsowner.core.retrofit.services.upload;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBean;
import com.zalnerio.goodsowner.core.retrofit.bean.upload.UploadBody;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Because the path is marked encoded, filePath is inserted unescaped, so its slashes stay path
 * separators. downloadFile is streaming, so its body is not buffered; the caller reads and closes
 * it after executing or enqueuing the returned Call.
 */
public interface UploadApiService {

    /**
     * 上传文件到指定地址
     */
    @POST("{url}")
    Observable<BaseResponse<UploadBean>> uploadFile(@Path(encoded = true, value = "url") String filePath, @Body UploadBody body);

    /**
     * 上传图片
     */
    @POST("v1/uploadPhoto")
    Observable<BaseResponse<UploadBean>> uploadPhoto(@Body UploadBody body);

    //下载文件
    @Streaming
    @GET
    Call<okhttp3.ResponseBody> downloadFile(@Url String fileUrl);
}
