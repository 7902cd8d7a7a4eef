// Stand-in for the UnionPay kit's com.unionpay.UPPayAssistEx (no registry serves the kit). Like the
// kit it starts the payment control, com.unionpay.uppay.PayActivity, for a result (request code 10)
// when called from an Activity; the control's answer reaches the caller's onActivityResult with the
// extra "pay_result". The stand-in control never pays (see PayActivity).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    /** Return values of startPay. */
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * mode "00" is the live service and "01" the test service. Returns PLUGIN_NOT_FOUND, starting
     * nothing, when the transaction number or the mode is missing or unknown.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context == null || TextUtils.isEmpty(orderInfo) || !("00".equals(mode) || "01".equals(mode))) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_TN, orderInfo);
        intent.putExtra(PayActivity.EXTRA_MODE, mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return PLUGIN_VALID;
    }
}
