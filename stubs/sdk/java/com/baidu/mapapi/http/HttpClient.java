// Stand-in for the Baidu map SDK's com.baidu.mapapi.http.HttpClient (the SDK is not served by any
// registry): the callback type of its HTTP requests and the request parameters the SDK adds.
package com.baidu.mapapi.http;

import android.os.Build;

import com.baidu.platform.comjni.util.AppMD5;

public class HttpClient {
    /**
     * Filled by the SDK's key check against the vendor's service, which does not exist here, so it
     * stays null and callers report their "no token" status.
     */
    static volatile String authToken;

    public static String getAuthToken() {
        return authToken;
    }

    /** Query parameters describing this device, each led by '&'. */
    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT
                + "&mb=" + AppMD5.encodeUrlParamsValue(String.valueOf(Build.MODEL));
    }

    public enum HttpStateError {
        NO_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR,
        INNER_ERROR
    }

    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }
}
