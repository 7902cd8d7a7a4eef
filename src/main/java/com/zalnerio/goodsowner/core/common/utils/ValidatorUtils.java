/*
 * Static checks of phone number, login password and SMS code input against fixed regular
 * expressions; each returns false for null rather than throwing.
 */
package com.zalnerio.goodsowner.core.common.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidatorUtils {

    /**
     * 手机号：11位数字，以1开头
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 登录密码：6-16位字母或数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^[a-zA-Z0-9]{6,16}$");
    /**
     * 短信验证码：4-6位数字
     */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    /**
     * Matches the whole string only: a 1 followed by exactly ten digits. A leading space or a
     * 12-digit string fails.
     */
    public static boolean isPhoneNumberValidFirstNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPwd(String psw) {
        return psw != null && PASSWORD.matcher(psw).matches();
    }

    public static boolean isVerifyCode(String code) {
        return code != null && VERIFY_CODE.matcher(code).matches();
    }
}
