/*
 * Keeps one process-wide payPwd flag in a static field, false until setPayPwd runs; no instance is
 * needed.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

public class UserBean {

    private static boolean payPwd;

    public static boolean isPayPwd() {
        return payPwd;
    }

    public static void setPayPwd(boolean payPwd) {
        UserBean.payPwd = payPwd;
    }
}
