/*
 * Keeps one lazily created, process-wide list of open activities, held as weak references so the
 * list never keeps an activity alive. addActivity and getCurrentActivity each call prune first,
 * which drops entries whose activity was collected, is finishing or is destroyed, so the newest
 * live activity is the last entry. appExit finishes every activity still referenced and empties
 * the list; openCarApp launches another installed app by package.
 */
package com.zalnerio.goodsowner.core.common.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalnerio.goodsowner.core.common.constant.IkeyName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity堆栈管理。Activities are held weakly and nothing removes them, so finished or
 * collected entries are dropped whenever the stack is read.
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Ordered oldest to newest; entries leave only through prune or appExit.
     */
    private final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        prune();
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * 当前Activity（堆栈中最后一个压入的、仍在运行的）；没有时为 null
     */
    public Activity getCurrentActivity() {
        prune();
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1).get();
    }

    /**
     * 结束所有Activity，退出应用
     */
    public void appExit(Context context) {
        for (WeakReference<Activity> reference : activityStack) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // After clearing, getCurrentActivity returns null until addActivity runs again.
        activityStack.clear();
    }

    /**
     * 打开司机端；未安装时返回 false
     */
    public boolean openCarApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(IkeyName.CAR_APP_PAKAGE);
        if (intent == null) {
            return false;
        }
        // Without NEW_TASK, starting an activity from a context that is not an activity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private void prune() {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
