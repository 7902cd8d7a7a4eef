/*
 * Declares the payment contract. It covers fetching the pay-method list, which arrives through
 * OrderPayListener, and requesting payment info for a supply id by method code. It also covers
 * starting the matching Alipay, WeChat or UnionPay SDK with that info. The int constants are the
 * method codes that payOrder takes.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import android.content.Context;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayOrderInfoBean;

public interface PayMethodInteractor extends BasePresenter {
    public static final int PAY_METHOD_ZFB = 0;
    public static final int PAY_METHOD_WX = 1;
    public static final int PAY_METHOD_BANK = 2;
    /**
     * The implementation's dispatch handles codes 0 to 2 only, so with the balance code no SDK
     * payment is started.
     */
    public static final int PAY_METHOD_BALANCE = 3;
    public static final String BANK_MODE = "00";

    public interface OrderPayListener{
        void getPayMethodsSuccess(DictionaryListBean listBean);

    }

    /**
     * 获取支付方式列表
     */
    void getPayMethodsList();

    /**
     * 根据id获取订单支付信息
     * paymenttype 0 支付宝 1 微信 2 银联
     * @param paymenttype
     * @param supplyid
     */
    void payOrder(int paymenttype, String supplyid);

    /**
     * 微信支付
     * @param payOrderInfoBean
     */
    void wxPay(PayOrderInfoBean payOrderInfoBean);

    /**
     * 支付宝支付
     * @param payOrderInfoBean
     */
    public void zfbPay(PayOrderInfoBean payOrderInfoBean);

    /**
     * 银联支付
     * @param payOrderInfoBean
     */
    public void bankPay(PayOrderInfoBean payOrderInfoBean);

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    public boolean isWeixinAvilible(Context context);
}
