// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (the SDK is not served by any
// registry). There is no push service here: the stand-in keeps the push switch, the registration id,
// the alias and the tags in the app's SharedPreferences file "jpush_stand_in" (getAlias/getTags read
// them back), checks them as the service would, answers setAliasAndTags on the main looper, and
// shows local notifications itself. Tapping one sends ACTION_NOTIFICATION_OPENED to the app's
// receiver, as the SDK does.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the push state on the device alone. The SDK gets its registration id from the JPush server
 * and keeps alias and tags there, while here nothing is sent or received. Of the ACTION_
 * constants, only ACTION_NOTIFICATION_OPENED is ever broadcast, and only when a local notification
 * is tapped.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Answer codes of setAliasAndTags. */
    static final int OK = 0;
    static final int ERROR_NOTHING_TO_SET = 6001;
    static final int ERROR_ALIAS_INVALID = 6003;
    static final int ERROR_ALIAS_TOO_LONG = 6004;
    static final int ERROR_TAG_INVALID = 6005;
    static final int ERROR_TAG_TOO_LONG = 6006;
    static final int ERROR_TOO_MANY_TAGS = 6007;
    static final int ERROR_TAGS_TOO_LONG = 6008;
    static final int ERROR_PUSH_STOPPED = 6012;

    private static final int MAX_NAME_BYTES = 40;
    private static final int MAX_TAGS = 1000;
    private static final int MAX_TAGS_BYTES = 7 * 1024;
    private static final String PREFS = "jpush_stand_in";
    private static final String CHANNEL_ID = "jpush_local";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /** This device's id, made once and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            // The SDK's id is assigned by the JPush server after registration. Here it is made at
            // the first call from 10 random bytes, whose 20 hex digits are cut to 19, and read
            // back from the preferences after that.
            id = hex.substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * A null alias or null tags leave that part as it was; "" and an empty set clear it. The answer
     * comes later on the main looper.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        // The checks run on the device only. An OK answer stores the values in the preferences at
        // once, and no server confirms them as it would in the SDK.
        final int code = check(context, alias, tags);
        if (code == OK) {
            SharedPreferences.Editor editor = prefs(context).edit();
            if (alias != null) {
                editor.putString("alias", alias);
            }
            if (tags != null) {
                editor.putStringSet("tags", new HashSet<>(tags));
            }
            editor.apply();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    private static int check(Context context, String alias, Set<String> tags) {
        if (alias == null && tags == null) {
            return ERROR_NOTHING_TO_SET;
        }
        if (isPushStopped(context)) {
            return ERROR_PUSH_STOPPED;
        }
        if (alias != null) {
            if (alias.getBytes(UTF8).length > MAX_NAME_BYTES) {
                return ERROR_ALIAS_TOO_LONG;
            }
            if (!validName(alias)) {
                return ERROR_ALIAS_INVALID;
            }
        }
        if (tags != null) {
            if (tags.size() > MAX_TAGS) {
                return ERROR_TOO_MANY_TAGS;
            }
            int total = 0;
            for (String tag : tags) {
                if (tag == null || tag.isEmpty() || !validName(tag)) {
                    return ERROR_TAG_INVALID;
                }
                int bytes = tag.getBytes(UTF8).length;
                if (bytes > MAX_NAME_BYTES) {
                    return ERROR_TAG_TOO_LONG;
                }
                total += bytes;
            }
            if (total > MAX_TAGS_BYTES) {
                return ERROR_TAGS_TOO_LONG;
            }
        }
        return OK;
    }

    /** Letters, digits, '_', Chinese characters and @!#$&*+=.| are allowed. */
    private static boolean validName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "_@!#$&*+=.|".indexOf(c) >= 0
                    || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The alias last set, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    /** The tags last set (empty when none). */
    public static Set<String> getTags(Context context) {
        return Collections.unmodifiableSet(new HashSet<>(prefs(context).getStringSet("tags", new HashSet<String>())));
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        synchronized (builders) {
            builders.put(builderId, builder);
        }
    }

    /**
     * Shows the notification now, laid out by the builder registered under its builder id, if any.
     * Nothing is shown while push is stopped.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification local) {
        if (isPushStopped(context)) {
            return;
        }
        CustomPushNotificationBuilder custom;
        synchronized (builders) {
            custom = builders.get((int) local.getBuilderId());
        }
        int notificationId = (int) local.getNotificationId();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED);
        opened.setPackage(context.getPackageName());
        opened.addCategory(context.getPackageName());
        opened.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        opened.putExtra(EXTRA_EXTRA, local.getExtras());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setSmallIcon(custom != null && custom.statusBarDrawable != 0 ? custom.statusBarDrawable : context.getApplicationInfo().icon)
                .setContentTitle(local.getTitle())
                .setContentText(local.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, opened, flags));
        if (custom != null) {
            builder.setContent(custom.contentView(local.getTitle(), local.getContent()));
        }
        manager.notify(notificationId, builder.build());
    }
}
