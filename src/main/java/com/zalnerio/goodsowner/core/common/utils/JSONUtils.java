package com.zalnerio.goodsowner.core.common.utils;

import com.google.gson.Gson;

/**
 * JSON转换（Gson，与 SPUtils.getUser 一致）
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * Never null: a null object gives "null".
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null for null or unparsable input.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            LoggerUtils.e("fromJson:" + e.getMessage());
            return null;
        }
    }
}
