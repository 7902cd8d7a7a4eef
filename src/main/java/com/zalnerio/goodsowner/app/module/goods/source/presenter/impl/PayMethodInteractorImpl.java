/*
 * Runs the payment flow for goods orders. getPayMethodsList and payOrder call the goods API
 * through RetrofitClient when checkNet passes. The pay-method list goes back to the
 * OrderPayListener. A successful payOrder reply is passed, by the chosen method code, to zfbPay,
 * wxPay or bankPay, which hand the server's payinfo to the Alipay, WeChat or UnionPay SDK. Server
 * errors go to onCommonFailed, and missing pay info shows a toast.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jonah.util.LogUtil;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.PayMethodInteractor;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.DictionaryEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.event.PayBackEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayGoodsBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayOrderInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayMethodInteractorImpl extends BasePresenterImpl implements PayMethodInteractor {
    private Context context;
    /**
     * Receives the pay-method list. It is called without a null check, so the constructor must be
     * given a non-null listener.
     */
    private OrderPayListener listener;
    private GoodsApiService goodsApiService;

    public PayMethodInteractorImpl(Context context, PayMethodInteractor.OrderPayListener listener) {
        LogUtil.log("PayMethodInteractorImpl created");
        this.context = context;
        this.listener = listener;
        goodsApiService = RetrofitClient.getInstance(context).create(GoodsApiService.class);
    }

    @Override
    public void getPayMethodsList() {
        if (checkNet(context)) {
            // The request asks the dictionary service for the entries of the pay-method type.
            DictionaryBody body = new DictionaryBody(DictionaryEnum.TYPE_PAY_METHOD.getType());
            RetrofitClient.getInstance(context).execute(goodsApiService.getPayMethodsList(body),
                    new ObserverWrapper<BaseResponse<DictionaryListBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<DictionaryListBean> response) {
                            // A null response or any status other than OK is handed to
                            // onCommonFailed, so the listener is called only with an OK reply.
                            if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                listener.getPayMethodsSuccess(response.getData());
                            } else {
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    @Override
    public void payOrder(final int paymenttype, final String supplyid) {
        if (checkNet(context)) {
            PayGoodsBody body = new PayGoodsBody(supplyid, paymenttype);
            RetrofitClient.getInstance(context).execute(goodsApiService.payGoods(body),
                    new ObserverWrapper<BaseResponse<PayOrderInfoBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<PayOrderInfoBean> response) {
                            if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                PayOrderInfoBean infoBean = response.getData();
                                if (infoBean != null) {
                                    // Codes 0, 1 and 2 start Alipay, WeChat and UnionPay. Any
                                    // other code, including PAY_METHOD_BALANCE, matches no case
                                    // and nothing further happens.
                                    switch (paymenttype) {
                                        case PAY_METHOD_ZFB:
                                            zfbPay(infoBean);
                                            break;
                                        case PAY_METHOD_WX:
                                            wxPay(infoBean);
                                            break;
                                        case PAY_METHOD_BANK:
                                            bankPay(infoBean);
                                            break;
                                    }
                                } else {
                                    // An OK reply without data shows the same "no pay info" toast
                                    // that the SDK methods use.
                                    ToastShow.toastShow(context, "未获取到支付信息");
                                }
                            } else {
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    @Override
    public void wxPay(PayOrderInfoBean payOrderInfoBean) {
        boolean weixinIsExist = isWeixinAvilible(context);
        // Without the WeChat app installed, a one-button dialog explains the problem and no
        // payment is started.
        if (!weixinIsExist) {
            final AppBaseDialog ad = new AppBaseDialog(context);
            ad.setTitle(R.string.dialog_title);
            ad.setMessage("无法打开微信APP,请确认您已安装该软件。");
            ad.hideLeftBtn();
            ad.setRightBtn(R.string.dialog_know_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
            ad.show();
        } else {
            if (payOrderInfoBean != null && !TextUtils.isEmpty(payOrderInfoBean.getPayinfo())) {
                try {
                    LogUtil.log(
                        "45938:payOrderInfoBean.getPayinfo():" + payOrderInfoBean.getPayinfo());
                    // payinfo must be a JSON object holding appid, partnerid, prepayid, noncestr,
                    // timestamp, package and sign. A missing key or bad JSON throws, is caught
                    // below and only logged, so no request is sent and no toast is shown.
                    JSONObject payInfoObject = new JSONObject(payOrderInfoBean.getPayinfo());
                    String appid = payInfoObject.getString("appid");
                    IWXAPI api = WXAPIFactory.createWXAPI(context, appid, true);
                    // The app id that came with the order is registered before the request is
                    // built and sent with that same id.
                    api.registerApp(appid);
                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = payInfoObject.getString("partnerid");
                    req.prepayId = payInfoObject.getString("prepayid");
                    req.nonceStr = payInfoObject.getString("noncestr");
                    req.timeStamp = payInfoObject.getString("timestamp");
                    req.packageValue = payInfoObject.getString("package");
                    req.sign = payInfoObject.getString("sign");
                    req.extData = "app data";
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastShow.toastShow(context, "未获取到支付信息");
            }
        }
    }

    @Override
    public void zfbPay(PayOrderInfoBean payOrderInfoBean) {
        if (payOrderInfoBean != null && !TextUtils.isEmpty(payOrderInfoBean.getPayinfo())) {
            final String payinfo = payOrderInfoBean.getPayinfo();
            // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread
            // instead of the caller's thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // The stored context is cast to Activity, so this presenter must be built with
                    // an Activity for Alipay payment; otherwise the cast fails on the worker
                    // thread.
                    PayTask alipay = new PayTask((Activity) context);
                    Map<String, String> result = alipay.payV2(payinfo, true);
                    PayBackEvent payBackEvent = new PayBackEvent(19, "");
                    payBackEvent.setPayResult(result);
                    // The result map is posted through the default EventBus from the worker
                    // thread, so the UI learns the outcome from a subscriber rather than from this
                    // method.
                    EventBus.getDefault().post(payBackEvent);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastShow.toastShow(context, "未获取到支付信息");
        }
    }

    @Override
    public void bankPay(PayOrderInfoBean payOrderInfoBean) {
        // payOrderInfoBean must not be null here; payOrder passes only non-null beans.
        if (!CommonUtils.isEmpty(payOrderInfoBean.getPayinfo())) {
            LogUtil.log(payOrderInfoBean.getPayinfo());
            // The payinfo string goes to UnionPay as the order argument, with BANK_MODE as the
            // mode argument.
            UPPayAssistEx
                .startPay(context, null, null, payOrderInfoBean.getPayinfo(),
                    BANK_MODE);
        } else {
            ToastShow.toastShow(context, "未获取到支付信息");
        }
    }

    @Override
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for the WeChat app's package name; a null list counts as
        // not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
