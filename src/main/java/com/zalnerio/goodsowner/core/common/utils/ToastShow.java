package com.zalnerio.goodsowner.core.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示。Uses the application context, so any Context will do; empty messages are skipped.
 */
public class ToastShow {

    public static void toastShow(Context context, String msg) {
        if (context == null || CommonUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastShow(Context context, int stringResId) {
        if (context == null) {
            return;
        }
        toastShow(context, context.getString(stringResId));
    }
}
