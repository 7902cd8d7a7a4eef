/*
 * Holds a phone number and two password strings, all set at construction and then readable or
 * replaceable through plain getters and setters.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

public class ForgetPswBody {
    /**
     * As the only declared constructor, it removes Java's implicit no-argument one, so every
     * instance is built with all three values at once.
     */
    public ForgetPswBody(String phone, String passwordnew, String passwordnews) {
        this.phone = phone;
        this.passwordnew = passwordnew;
        this.passwordnews = passwordnews;
    }
    private String phone;
    private String passwordnew;
    private String passwordnews;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPasswordnew() {
        return passwordnew;
    }

    public void setPasswordnew(String passwordnew) {
        this.passwordnew = passwordnew;
    }

    public String getPasswordnews() {
        return passwordnews;
    }

    public void setPasswordnews(String passwordnews) {
        this.passwordnews = passwordnews;
    }
}
