/*
 * Posts status-bar notifications for JPush custom messages. showNotification reads the extra JSON
 * as a JpushBean and shows its content field, falling back to the raw message text when that field
 * is empty. The app name is the title, and tapping the notification opens MainActivity. The
 * private sendNotification instead skips the PUSHDOWN type, shows a toast, registers a
 * custom-layout JPush builder and queues a JPush local notification that uses that builder.
 */
package com.zalnerio.goodsowner.app.jpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.common.base.MyApplication;
import com.zalnerio.goodsowner.core.common.constant.enums.PushTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 推送消息时通知工具类
 */
public class NotificationUtils {

    /**
     * 推送消息时通知
     *
     * @param context
     * @param pushIntent
     */
    public static void showNotification(Context context, Intent pushIntent) {
        Bundle bundle = pushIntent.getExtras();
        // The intent must carry extras, or getString is called on a null bundle and throws.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Gson returns null for a null or empty extras string, which the next line handles; extras
        // that are not valid JSON throw instead.
        JpushBean jPushBean = gson.fromJson(extras, JpushBean.class);
        // For example, with an empty content field and message "Hi", both the ticker and the text
        // below show "Hi".
        String title = jPushBean == null ? null : jPushBean.getContent();
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Bitmap LargeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Intent intentTmp = new Intent(context, MainActivity.class);
        intentTmp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. Since the intent has no extras, every tap simply opens MainActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intentTmp, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setLargeIcon(LargeBitmap)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(CommonUtils.isEmpty(title) ? content : title)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(CommonUtils.isEmpty(title) ? content : title)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr =

                (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // The millisecond clock truncated to int gives each notification posted in a different
        // millisecond its own id, so notifications stack instead of replacing one another.
        int mNotificationId = (int) System.currentTimeMillis();

        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    public static void cancleNotification(Context context) {

    }

    /**
     * 发送通知
     *
     * @param context
     * @param pushIntent
     */
    private static void sendNotification(Context context, Intent pushIntent) {

        Bundle bundle = pushIntent.getExtras();
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        JpushBean jPushBean = gson.fromJson(extras, JpushBean.class);
        String title = jPushBean.getContent();
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        // Messages of the PUSHDOWN type get neither a toast nor a notification.
        if (jPushBean.getType() == PushTypeEnum.PUSHDOWN.getCode()) {
            return;
        }

        // The toast shows the raw message text, not the payload content.
        ToastShow.toastShow(context, content);

        // The layout's icon, title and text views are passed in that order to the builder.
        CustomPushNotificationBuilder notificationBuilder = new CustomPushNotificationBuilder(
                context,
                R.layout.customer_notitfication_layout,
                /**布局文件里的展示icon的控件**/
                R.id.icon, /**布局文件里的展示大标题的控件**/
                R.id.title, /**布局文件里展示内容的控件**/
                R.id.text);
        notificationBuilder.statusBarDrawable = R.drawable.ic_launcher;
        notificationBuilder.layoutIconDrawable = R.drawable.ic_launcher;
        // Builder id 2 is the id the local notification selects below; the two numbers must match,
        // or the custom layout is not used.
        JPushInterface.setPushNotificationBuilder(2, notificationBuilder);

        /**每次通知栏的提醒都是全新的**/
        int mNotificationId = (int) (Math.random() * 1000);
        JPushLocalNotification mJpushNotification = new JPushLocalNotification();
        mJpushNotification.setTitle(context.getString(R.string.app_name));
        mJpushNotification.setContent(CommonUtils.isEmpty(title) ? content : title);
        mJpushNotification.setExtras(extras);
        /** 自定义样式的ID **/
        mJpushNotification.setBuilderId(2);
        mJpushNotification.setNotificationId(mNotificationId);

        JPushInterface.addLocalNotification(context, mJpushNotification);

    }


}
