package com.zalnerio.goodsowner.core.common.utils;

import com.zalnerio.goodsowner.BuildConfig;

/**
 * 读取 BuildConfig 中的配置
 */
public class BuildConfigUtils {

    /**
     * The value of BuildConfig's static field of that name, or defaultValue when there is no such
     * field or it holds another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBuildConfigValue(String fieldName, T defaultValue) {
        try {
            Object value = BuildConfig.class.getField(fieldName).get(null);
            if (value != null && (defaultValue == null || defaultValue.getClass().isInstance(value))) {
                return (T) value;
            }
        } catch (Exception e) {
            LoggerUtils.e("getBuildConfigValue:" + e.getMessage());
        }
        return defaultValue;
    }
}
