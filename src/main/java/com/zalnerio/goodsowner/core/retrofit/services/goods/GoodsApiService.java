/*
 * Declares the goods-source calls as a Retrofit interface, and each method POSTs to a relative
 * path. Every reply is a BaseResponse wrapping a typed payload, emitted through an RxJava
 * Observable. Dictionary lookups for goods type, car type and payment method sit beside calls that
 * publish, list and read a goods source, and calls that close, re-send, pay for and delete one.
 */
package com.zalnerio.goodsowner.core.retrofit.services.goods;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GetMySourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCloseBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDeleBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsOperateBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayGoodsBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayOrderInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PublishGoodBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.SearchDriverBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCarType uses the same path and decodes the same GoodsCategoryBean as
 * GarageApiService.getCarType. getPayMethodsList posts to the general v1/getDictionary path, which
 * WalletApiService.getSelectBankList also uses, so the dictionary that comes back depends only on
 * the DictionaryBody contents. Methods without a parameter send a POST with no body, and HTTP or
 * network failures arrive through the Observable's error callback rather than as thrown
 * exceptions.
 */
public interface GoodsApiService {
    //获取货物类型
    @POST("v1/getDictionaryGoodsType")
    Observable<BaseResponse<GoodsCategoryBean>> getGoodsType();
    //获取车型
    @POST("v1/getDictionaryCarModelAndLength")
    Observable<BaseResponse<GoodsCategoryBean>> getCarType();
    //获取付款方式
    @POST("v1/getDictionary")
    Observable<BaseResponse<DictionaryListBean>> getPayMethodsList(@Body DictionaryBody body);
    //发布货源
    @POST("v1/releaseGoods")
    Observable<BaseResponse<BaseBean>> releaseGoods(@Body PublishGoodBody body);
    //我的货源列表
    @POST("v1/myGoods")
    Observable<BaseResponse<GoodsListBean>> getMySourceList(@Body GetMySourceBody body);
    //货源详情
    @POST("v1/getGoodsDetails")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Body GoodsDetailBody body);
    //查找司机
    @POST("v1/getDriverQuery")
    Observable<BaseResponse<BaseBean>> queryDrivers(@Body SearchDriverBody searchDriverBody);
    //货源关闭
    @POST("v1/colseGoods")
    Observable<BaseResponse<BaseBean>> closeSource(@Body GoodsCloseBody body) ;
    //重新发货
    @POST("v1/againGoods")
    Observable<BaseResponse<BaseBean>> againSource(@Body GoodsOperateBody body) ;
    //付款
    @POST("v1/payedGoods")
    Observable<BaseResponse<PayOrderInfoBean>> payGoods(@Body PayGoodsBody body);
    //删除
    @POST("v1/deleteGoods")
    Observable<BaseResponse<BaseBean>> deleSource(@Body GoodsDeleBody body);
}
