/*
 * Defines the fixed set of response status codes. Each constant pairs an int code with a Chinese
 * message, and callers read them through getCode and getName.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum  AppStatusCodeEnum {

    /**
     * Codes 0 to -3 are general outcomes, and codes from 1000 up are specific business results.
     * Codes 1011 to 1019 and 1021 to 1024 are unassigned.
     */
    OK(0,"请求成功，无异常"),
    FAILED(-1,"请求失败，无异常"),
    EXCEPTION(-2,"服务器异常"),
    TOKDEN_INVALID(-3,"token 失效"),
    DATA_EXIST(1000,"数据已存在"),
    UNAUTHORIZED(1001,"用户名或密码错误"),
    DATA_NOT_EXIST(1002,"数据不存在"),
    DATA_INVALID(1003,"参数不合法"),
    VERIFICATION_CODE_ERROR(1004,"验证码错误"),
    VERIFICATION_CODE_FAILURE(1005,"验证码已失效"),
    REGISTER_FAIL_LOGIN_SUCCESS(1006,"注册成功，登录失败"),
    REGISTER_FAIL(1007,"注册失败"),
    REGISTER_FAIL_NOT_PHONE(1008,"手机号已存在"),
    CODE_LOGIN_NOT_PHONE(1009,"手机号未注册"),
    CODE_LOGIN_FAIL(1010,"登录失败"),
    CODE_RESET_NOT_PHONE(1020,"手机号不存在"),
    PASSWORD_FAILED_THREE(1025,"密码错误三次"),
    OLD_PASSWORD_FAIL(1026,"原始密码不正确"),
    BINDING_SUCCESS(1027,"绑定失败"),
    UNBUNDLING_FAIL(1028,"解绑失败"),
    SEND_FAIL(1029,"发送失败"),
    PAY_PASSWORD_FAIL(1030,"支付密码错误"),
    BANK_FAIL(1031,"该银行卡已绑定"),
    ALI_PAY_CARD_BINDED(1032,"您已绑定该支付宝"),
    INSUFFICIENT_FUNDS(1033,"余额不足"),
    EXTRACTION__SUCCESSFUL(1034,"提现成功"),
    UNBIND_ALIPAYOK(1035,"支付宝解绑成功"),
    BIND_ALIPAYOK(1036,"支付宝绑定成功"),
    payWalletOK(1037,"支付成功"),
    ;




    //自定义状态码
    private int code;
    private String name;

    /**
     * Nothing checks that codes are unique. Every code is distinct now, but a new constant that
     * reuses a code could not be told apart from the old one by getCode.
     */
    private AppStatusCodeEnum(int code,String name){
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
