// Stand-in for the JPush SDK's cn.jpush.android.api.CustomPushNotificationBuilder (the SDK is not
// served by any registry): lays a notification out in an app layout, with the given views for the
// icon, the title and the text.
package cn.jpush.android.api;

import android.content.Context;
import android.widget.RemoteViews;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;

    private final Context context;
    private final int layoutId;
    private final int iconViewId;
    private final int titleViewId;
    private final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }

    RemoteViews contentView(String title, String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        if (layoutIconDrawable != 0) {
            views.setImageViewResource(iconViewId, layoutIconDrawable);
        }
        views.setTextViewText(titleViewId, title);
        views.setTextViewText(textViewId, text);
        return views;
    }
}
