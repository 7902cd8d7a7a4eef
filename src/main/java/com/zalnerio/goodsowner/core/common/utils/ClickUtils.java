package com.zalnerio.goodsowner.core.common.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * True means "go ahead": at least MIN_CLICK_INTERVAL ms have passed since the last accepted
     * click (which is then recorded). A repeat inside the interval gives false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
