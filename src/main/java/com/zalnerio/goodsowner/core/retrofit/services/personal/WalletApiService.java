/*
 * Declares the wallet calls as a Retrofit interface: reading wallet info and the bill list,
 * binding, listing and unbinding bank cards and qq/Alipay/WeChat accounts, withdrawing, and paying
 * from the balance. Each method POSTs to its own relative path and emits a BaseResponse through an
 * RxJava Observable. Calls with no parameter send no request body.
 */
package com.zalnerio.goodsowner.core.retrofit.services.personal;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayUnBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BalancePayBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankUnBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WithdrawBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSelectBankList reuses the general v1/getDictionary path with a DictionaryBody. getBankList,
 * by contrast, takes no body and returns the bound cards as a BankListBean. The bind, unbind,
 * withdraw and payWallet calls return only a BaseBean, so updated lists or balances must be
 * fetched again with getBankList, getAlipayList or getWalletInfo.
 */
public interface WalletApiService {
    //获取钱包信息
    @POST("v1/walletInformation")
    Observable<BaseResponse<WalletInfoBean>> getWalletInfo();
    //账单列表
    @POST("v1/getBalancePayment")
    Observable<BaseResponse<AccountBillBean>> getAcoountBillList(@Body AccountBillBody accountBillBody);
    //绑定银行卡
    @POST("v1/addBank")
    Observable<BaseResponse<BaseBean>> bindBank(@Body BankBindBody body);
    //获取银行列表
    @POST("v1/getDictionary")
    Observable<BaseResponse<DictionaryListBean>> getSelectBankList(@Body DictionaryBody body);
    //解绑银行卡
    @POST("v1/unbundlingBank")
    Observable<BaseResponse<BaseBean>> unBindBank(@Body BankUnBindBody body);
    //绑定qq/支付宝/微信
    @POST("v1/addAlipaycard")
    Observable<BaseResponse<BaseBean>> bindAlipay(@Body AlipayBindBody body);
    //获qq/支付宝/微信列表
    @POST("v1/getAlipayCard")
    Observable<BaseResponse<AlipayListBean>> getAlipayList();
    //解绑qq/支付宝/微信
    @POST("v1/unbindAlipaycard")
    Observable<BaseResponse<BaseBean>> unBindAlipay(@Body AlipayUnBindBody body);
    //提现
    @POST("v1/withdrawals")
    Observable<BaseResponse<BaseBean>> withdraw(@Body WithdrawBody body);
    //获取银行卡列表
    @POST("v1/bankInformation")
    Observable<BaseResponse<BankListBean>> getBankList();
    //余额付款
    @POST("v1/payWallet")
    Observable<BaseResponse<BaseBean>> payWallet(@Body BalancePayBody body);
}
