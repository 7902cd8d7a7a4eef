/*
 * Declares the personal and enterprise certification calls as Retrofit POSTs returning RxJava
 * Observables, with one read call and one submit call for each kind.
 */
package com.zalnerio.goodsowner.core.retrofit.services.personal;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.PersonCertificationBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each submit call sends the same bean type that its read call decodes, so a fetched bean can be
 * edited and posted back. The reply to a submit carries only a BaseBean.
 */
public interface CertificationApiService {
    //个人认证信息
    @POST("v1/getPersonAuthentication")
    Observable<BaseResponse<PersonCertificationBean>> getPersonCertificationInfo();
    //企业认证信息
    @POST("v1/getCompanyAuthentication")
    Observable<BaseResponse<EnCertificationBean>> getEnCertificationInfo();
    //提交个人认证信息
    @POST("v1/personAuthentication")
    Observable<BaseResponse<BaseBean>> submitPersonCertificationInfo(@Body PersonCertificationBean personCertificationBean);
    //提交企业认证信息
    @POST("v1/companyAuthentication")
    Observable<BaseResponse<BaseBean>> submitEnCertificationInfo(@Body EnCertificationBean enCertificationBean);
}
