package com.zalnerio.goodsowner.core.common.constant;

/**
 * Status code constants. 0 means a normal return, and the 1004–1008 values mark verification-code
 * and registration errors.
 */
public interface IAppStatusCode {

    /**
     * 正常返回
     */
    int SUCCESS = 0;
    /**
     * 验证码 失效
     */
    int VCODE_INVALID = 1005;
    /**
     * 验证码错误
     */
    int VCODE_ERROR = 1004;
    /**
     * 登录 未注册
     */
    int register_login_error = 1006;
    /**
     * 注册失败
     */
    int register_error = 1007;
    /**
     * 手机号 已经存在
     */
    int telphone_exist = 1008;
}
