/*
 * Holds a user's profile: a type code, two verification status codes, pwdWhether, payPwdWhether
 * and messageStatus flags, a photo, a password and a phone number. The two Str getters turn a
 * status code into a display name by testing it against four VerifyStatusEnum constants in turn.
 * Unlike every other field, verifystatus is static, so all instances and the class share one
 * value.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import com.zalnerio.goodsowner.core.common.constant.enums.VerifyStatusEnum;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;

import java.io.Serializable;

public class UserInfoBean extends BaseBean implements Serializable {
    private int type;
    /**
     * Because it is static, setVerifystatus on any instance changes the value every instance sees,
     * and Java serialization of this Serializable class leaves it out.
     */
    private static int verifystatus;   //当前认证信息的认证状态
    private int perverifystatus;//当前个人认证信息的认证状态
    private boolean pwdWhether;
    private boolean payPwdWhether;
    private boolean messageStatus;
    private String photo;//个人头像
    private String passWord;
    private String phone;//手机号

    public int getPerverifystatus() {
        return perverifystatus;
    }

    public void setPerverifystatus(int perverifystatus) {
        this.perverifystatus = perverifystatus;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Static, so it can be read without any UserInfoBean instance.
     */
    public static int getVerifystatus() {
        return verifystatus;
    }

    /**
     * Checks VERIFY_NOT, VERIFY_SUCCESS, VERIFY_WAIT, then VERIFY_FAILED, and returns the name of
     * the first whose type equals perverifystatus, or "" if none does; e.g. a code equal to
     * VERIFY_WAIT.getType() fails the first two tests and yields VERIFY_WAIT.getName().
     */
    public String getPerVerifystatusStr(){
        return perverifystatus == VerifyStatusEnum.VERIFY_NOT.getType()? VerifyStatusEnum.VERIFY_NOT.getName()
                : perverifystatus == VerifyStatusEnum.VERIFY_SUCCESS.getType()? VerifyStatusEnum.VERIFY_SUCCESS.getName()
                : perverifystatus == VerifyStatusEnum.VERIFY_WAIT.getType()? VerifyStatusEnum.VERIFY_WAIT.getName()
                : perverifystatus == VerifyStatusEnum.VERIFY_FAILED.getType()? VerifyStatusEnum.VERIFY_FAILED.getName(): "";
    }

    /**
     * Same mapping as getPerVerifystatusStr, applied to the static field, so the result is identical
     * for every instance.
     */
    public String getVerifystatusStr(){
        return verifystatus == VerifyStatusEnum.VERIFY_NOT.getType()? VerifyStatusEnum.VERIFY_NOT.getName()
                : verifystatus == VerifyStatusEnum.VERIFY_SUCCESS.getType()? VerifyStatusEnum.VERIFY_SUCCESS.getName()
                : verifystatus == VerifyStatusEnum.VERIFY_WAIT.getType()? VerifyStatusEnum.VERIFY_WAIT.getName()
                : verifystatus == VerifyStatusEnum.VERIFY_FAILED.getType()? VerifyStatusEnum.VERIFY_FAILED.getName(): "";
    }

    /**
     * An instance method that writes the static field through the class name, since the parameter
     * shadows the field.
     */
    public void setVerifystatus(int verifystatus) {
        UserInfoBean.verifystatus = verifystatus;
    }
    public boolean isPwdWhether() {
        return pwdWhether;
    }

    public void setPwdWhether(boolean pwdWhether) {
        this.pwdWhether = pwdWhether;
    }

    public boolean isPayPwdWhether() {
        return payPwdWhether;
    }

    public void setPayPwdWhether(boolean payPwdWhether) {
        this.payPwdWhether = payPwdWhether;
    }

    public boolean isMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(boolean messageStatus) {
        this.messageStatus = messageStatus;
    }
}
