/*
 * Generic Retrofit endpoints whose target path is chosen at call time: a form-encoded POST, a GET
 * with a query map, a streaming download from a full URL, and a POST with a prebuilt request body.
 * Each returns the raw ResponseBody as an Observable, so callers parse it themselves.
 */
package com.zalnerio.goodsowner.core.retrofit.services;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApiService {

    /**
     * encoded = true inserts url into the path without escaping it, so slashes in it stay path
     * separators.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> executePost(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, Object> parameters);

    @GET("{url}")
    Observable<ResponseBody> executeGet(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, Object> parameters);

    /**
     * 下载文件，fileUrl 为完整的URL，因此使用@Url
     */
    @Streaming //大文件时要加不然会OOM
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * The RequestBody is sent as given, with its own content type.
     */
    @POST("{url}")
    Observable<ResponseBody> json(@Path(value = "url", encoded = true) String url, @Body RequestBody body);

}
