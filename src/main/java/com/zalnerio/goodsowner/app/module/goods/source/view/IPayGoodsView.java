/*
 * View contract with two parameterless callbacks, one for payment success and one for showing the
 * agreement.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

public interface IPayGoodsView {
    /**
     * 支付成功
     */
    void paySuccess();
    /**
     * 查看协议
     */
    void viewProtocol();
}
