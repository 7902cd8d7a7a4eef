/*
 * Receives JPush broadcasts, logs each one with its extras, and routes it by action. A custom
 * message becomes a notification posted by the app itself through NotificationUtils. A
 * notification's extra JSON goes to JpushManager.processCustomMessage when the notification
 * arrives, and to clickNoticationMsg when the user opens it. Registration ids, rich-push callbacks
 * and connection changes are only logged.
 */
package com.zalnerio.goodsowner.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every exception is caught and logged, including a null bundle when an intent has no extras, so
        // one bad message never crashes the receiver.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action is checked, so every action, including unhandled
            // ones, is logged with its extras.
            LoggerUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // The registration id is only logged here and is not stored.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LoggerUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                LoggerUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // Custom messages get no system notification from JPush, so the app posts one
                // itself from the intent's extras.
                NotificationUtils.showNotification(context, intent);
                bundle.getString(JPushInterface.EXTRA_MESSAGE);
                bundle.getString(JPushInterface.EXTRA_EXTRA);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is only logged; it is not used to update or cancel the
                // notification.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // The payload is the extra JSON, not the message text; an empty or missing extra
                // makes processCustomMessage do nothing.
                String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
                JpushManager.processCustomMessage(context, msg);


            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // The same extra JSON decides which screen the tap opens.
                String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);

                JpushManager.clickNoticationMsg(context, msg);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the intent carries no connection flag.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(e, "[MyReceiver] onReceive failed for " + intent.getAction());
        }

    }

    /**
     * Formats every extra as a "\nkey:..., value:..." line, reading each key with the type it
     * holds: notification id as int, connection state as boolean, others as strings. For example,
     * an extra JSON of {"a":"1","b":"2"} adds one line per field, "value: [a - 1]" and "value: [b
     * - 2]", both under the extra key.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra contributes no line; it is only reported to the log.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                // If the extra is not valid JSON, the constructor throws before any field is
                // appended, so the extra adds only the error log entry.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString returns null for a value that is not a String, so such values
                // print as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
