// Stand-in for the WeChat SDK's implementation of com.tencent.mm.sdk.openapi.IWXAPI (this package is
// not served by any registry). No WeChat app and no payment service exist here, so a pay request
// that passes the checks is answered "not paid" (ERR_COMM) at once: the answer goes to the app's
// <package>.wxapi.WXPayEntryActivity in an Intent, as WeChat would send it. Nothing here can
// answer "paid".
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

final class WXApiImpl implements IWXAPI {
    private final Context context;
    private String registeredAppId;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        this.registeredAppId = appId;
        return true;
    }

    /** False when the app id was not registered, or the request is not a complete pay request. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null || !(req instanceof PayReq) || !req.checkArgs()
                || !registeredAppId.equals(((PayReq) req).appId)) {
            return false;
        }
        PayReq payReq = (PayReq) req;
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_COMM;
        resp.errStr = "WeChat pay is not available on this device; the order was not paid";
        resp.transaction = payReq.transaction;
        resp.prepayId = payReq.prepayId;
        resp.extData = payReq.extData;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return true;
    }

    /** Hands a pay answer in the Intent's extras to the handler; false when the Intent holds none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras.getInt("_wxapi_command_type", 0) != PayResp.TYPE) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
