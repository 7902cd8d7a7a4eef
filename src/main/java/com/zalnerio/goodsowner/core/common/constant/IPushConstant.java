/*
 * Push message type codes about drivers, orders, the platform and authentication, which a receiver
 * compares against an incoming type to tell what happened. The values are sparse and out of
 * numeric order, so a new code has to be checked against every existing one to stay unique.
 */
package com.zalnerio.goodsowner.core.common.constant;

public interface IPushConstant {
    /**
     * 司机闪退
     */
    int PUSHDOWN = 0;

    /**
     * 司机抢单成功
     */
    int DRIVER_ORDER_SHIPPER = 2;
    /**
     * 订单完成
     */
    int DRIVER_PAY_SERVICEFEE_SHIPPER = 4;
    /**
     * 平台端货主货源签收完成
     */
    int PLATFORM_SIGN_SHIPPER = 6;
    /**
     * 车主到达装货地
     */
    int DRIVER_DEPARTURE_SHIPPER = 7;
    /**
     * 车主装货完成
     */
    int DRIVER_LOAD_SHIPPER = 8;
    /**
     * 车主上传装货磅单
     */
    int DRIVER_UPLOAD_LOAD_SHIPPER = 9;
    /**
     * 车主已启程
     */
    int DRIVER_TRANSPORT_SHIPPER = 10;
    /**
     * 车主到达卸货地
     */
    int DRIVER_ARRIVE_SHIPPER = 11;
    /**
     * 车主上传卸货磅单
     */
    int DRIVER_UPLOAD_UNLOAD_SHIPPER = 12;

    /**
     * Unlike its neighbours this code has no description, and its value sits outside the range
     * around it.
     */
    int ERROR_ORDER_FINISH_SHIPPER = 40;
    /**
     * 平台挂起物流
     */
    int PLATFORM_HANG_SHIPPER = 22;
    /**
     * 车主发送邮箱地址
     */
    int DRIVER_MAIL_RECEIPT_SHIPPER = 19;
    /**
     *货主认证信息采纳
     */
    int PLATFORM_ADOPT_AUTH_SHIPPER = 26;
    /**
     * 货主认证信息拒绝
     */
    int PLATFORM_REJECT_AUTH_SHIPPER = 28;

}
