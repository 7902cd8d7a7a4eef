/*
 * Reports whether the device has a network by asking the ConnectivityManager for the active
 * network; the two checks differ only in testing isConnected versus isAvailable.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean checkNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when there is an active network that is available.
     */
    public static boolean checkNetworkInfo(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // A null context counts as no network, so both checks return false.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both give null, which both checks read as false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
