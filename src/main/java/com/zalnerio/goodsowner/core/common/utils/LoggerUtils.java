package com.zalnerio.goodsowner.core.common.utils;

import com.orhanobut.logger.Logger;

/**
 * 日志工具。Goes through the orhanobut Logger; MyApplication's log adapter decides whether
 * anything is printed (BuildConfig.ISLOGS).
 */
public class LoggerUtils {

    private static final String TAG = "ZalneRio";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }
}
