package com.zalnerio.goodsowner.core.common.utils;

import android.content.Context;

import com.zalnerio.goodsowner.R;

import java.math.BigDecimal;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * True for null or "". The text is not trimmed.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Two decimals, rounded half up: 3.145 gives "3.15", 5 gives "5.00".
     */
    public static String getTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Masks len characters from start with '*': (3, 4, "13812345678") gives "138****5678".
     * Null or empty input gives "".
     */
    public static String formatPhoneNum(int start, int len, String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        return ReplaceStringUtils.replaceString(phone, start, start + len);
    }

    /**
     * The drawable id of that name, or 0 when the app has none.
     */
    public static int getImageResourceId(String drawableName) {
        try {
            return R.drawable.class.getField(drawableName).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keeps only the characters a person's or company's name may hold: Chinese characters,
     * letters and the middle dot of transliterated names.
     */
    public static String filterForName(String str) {
        if (isEmpty(str)) {
            return "";
        }
        return str.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z·•]", "");
    }
}
