/*
 * Listens for connectivity change broadcasts and turns a loss of connection into an EventBus
 * event. When an active network is connected, Wi-Fi and mobile links are only logged, and other
 * connected types do nothing. When there is no active network, or it is not connected, it logs and
 * posts a NetEvent with code 1 to the default bus. Subscribers therefore learn about a loss but
 * get no event on recovery.
 */
package com.zalnerio.goodsowner.core.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.event.NetEvent;

import org.greenrobot.eventbus.EventBus;

public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {

                if(netInfo.isConnected()){
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        LoggerUtils.e("NetReceiver", "//wifi链接");

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                        LoggerUtils.e("NetReceiver", "//手机移动网络链接");

                    }
                }else {
                    LoggerUtils.e("NetReceiver", "//无网络");
                    EventBus.getDefault().post(new NetEvent(1, "无网络"));
                }
            } else {
                LoggerUtils.e("NetReceiver", "//无网络");
                EventBus.getDefault().post(new NetEvent(1, "无网络"));
            }
        }
    }
}
