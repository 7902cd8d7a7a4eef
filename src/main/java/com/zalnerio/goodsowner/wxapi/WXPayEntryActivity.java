/*
 * Receives the WeChat SDK's payment result and turns it into an app-wide EventBus message.
 * onCreate, and onNewIntent when the activity is reused, pass the intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp. onResp posts a PayBackEvent and then finishes the activity, so
 * other screens learn the outcome through that event.
 */
package com.zalnerio.goodsowner.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jonah.util.LogUtil;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.event.PayBackEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends CommonActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Set in onCreate before any intent is handled; onNewIntent relies on it already existing.
     */
    private IWXAPI api;
    private Context mContext = this;

    private TextView mMessage;

    @Override
    protected int getContentViewResId() {
        return R.layout.pay_result;
    }

    @Override
    protected void intDatas() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        LogUtil.log("45938:WXPayEntryActivity:YOUR_WX_APP_ID");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // The launching intent carries the SDK's result, and handling it here dispatches to onReq
        // or onResp with this activity as the handler.
        api.handleIntent(getIntent(), this);
    }

    private void initView() {
        mMessage = (TextView) findViewById(R.id.message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest result intent instead of the
        // one from creation.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LoggerUtils.e(TAG, "onPayFinish, errCode = " + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoggerUtils.e(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // Code 0 posts event 17 with a success message. Every other code, whether a named SDK
        // constant, -3 or anything unmatched, posts 18 with the code in the text; for example,
        // errCode 1 falls to default and gives 支付失败(1). Each branch then finishes, so the screen
        // closes right after reporting.
        switch (baseResp.errCode) {
            case 0:
                LoggerUtils.e(TAG, "成功= " + baseResp.errCode);
                EventBus.getDefault().post(new PayBackEvent(17, "支付成功"));
                LoggerUtils.e(TAG, "支付成功");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LoggerUtils.e(TAG, "用户取消= " + baseResp.errCode);
                EventBus.getDefault().post(new PayBackEvent(18, "支付失败(" + baseResp.errCode + ")"));
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new PayBackEvent(18, "支付失败(" + baseResp.errCode + ")"));
                finish();
                break;
            case -3:
                EventBus.getDefault().post(new PayBackEvent(18, "支付失败(" + baseResp.errCode + ")"));
                finish();
                break;
            default:
                EventBus.getDefault().post(new PayBackEvent(18, "支付失败(" + baseResp.errCode + ")"));
                finish();
                break;
        }
    }
}
