package com.zalnerio.goodsowner.core.common.utils;

/**
 * 字符判断
 */
public class CharUpperLowerChange {

    /**
     * True when the text is non-empty and every character is a digit 0-9.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
