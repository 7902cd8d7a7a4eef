// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served by any registry).
// No Alipay app and no payment service exist here, so payV2 never pays: it reads the signed order
// string and answers "4000" (not paid), with a memo telling whether the order string was incomplete
// or the payment could not be made. Nothing here can answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String[] REQUIRED = {"app_id", "method", "biz_content", "sign"};

    /** The SDK shows its pay screens over the activity; the stand-in shows none. */
    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's call; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> order = parse(orderInfo);
        String memo = "Alipay is not available on this device; the order was not paid";
        for (String key : REQUIRED) {
            String value = order.get(key);
            if (value == null || value.isEmpty()) {
                memo = "order string lacks " + key;
                break;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        if (orderInfo == null) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
