/*
 * Callback that hands the finished payment password string to the caller.
 */
package com.zalnerio.goodsowner.core.common.widget.paypsw;

public interface InputPswBackListener {

    /**
     * 密码输入界面回调方法
     */
    void inputValue(String value);
}
