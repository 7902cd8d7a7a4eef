/*
 * Lists the push notification kinds. Each carries a string type, an int code and a Chinese alert
 * heading: supply info, waybill info, certification info, wallet, oil card or personal info. For
 * every constant after the first, the type string is the constant name in lower case. Codes 0 to
 * 35 follow declaration order. Every name after the first begins with driver, shipper or platform
 * and ends with driver or shipper.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum PushTypeEnum {

    /**
     * This is the only constant whose type ("offline") differs from its lower-case name. Its alert
     * is an event text meaning forced offline rather than a category heading.
     */
    PUSHDOWN("offline",0, "挤下线"),

    /**
     * Codes run 1 to 35 in declaration order, so code equals ordinal() for every constant.
     * Inserting a constant mid-list keeps that only if the later codes shift too.
     */
    SHIPPER_ASSIGN_DRIVER("shipper_assign_driver", 1, "货源信息"),                 //司机抢货
    DRIVER_ORDER_SHIPPER("driver_order_shipper", 2, "货源信息"),                //货主发布货源
    SHIPPER_PAY_FREIGHT_DRIVER("shipper_pay_freight_driver", 3, "货源信息"),    //货主支付运费（指定司机）
    DRIVER_PAY_SERVICEFEE_SHIPPER("driver_pay_servicefee_shipper", 4, "货源信息"),    //货主支付服务费（一键抢单）

    PLATFORM_SIGN_DRIVER("platform_sign_driver", 5, "运单信息"),                   //签订合同
    PLATFORM_SIGN_SHIPPER("platform_sign_shipper", 6, "运单信息"),                 //签订合同
    DRIVER_DEPARTURE_SHIPPER("driver_departure_shipper", 7, "运单信息"),          //出发
    DRIVER_LOAD_SHIPPER("driver_load_shipper", 8, "运单信息"),                   //开始装货
    DRIVER_UPLOAD_LOAD_SHIPPER("driver_upload_load_shipper", 9, "运单信息"),         //上传装货照片
    DRIVER_TRANSPORT_SHIPPER("driver_transport_shipper", 10, "运单信息"),         //在途
    DRIVER_ARRIVE_SHIPPER("driver_arrive_shipper", 11, "运单信息"),               //到达
    DRIVER_UPLOAD_UNLOAD_SHIPPER("driver_upload_unload_shipper", 12, "运单信息"), //上传卸货照片
    SHIPPER_EXAMINE_LOAD_DRIVER("shipper_examine_load_driver", 13, "运单信息"),    //装货照片通过
    SHIPPER_REJECT_LOAD_DRIVER("shipper_reject_load_driver", 14, "运单信息"),      //装货照片不通过
    SHIPPER_EXAMINE_UNLOAD_DRIVER("shipper_examine_unload_driver", 15, "运单信息"),  //卸货照片通过
    SHIPPER_REJECT_UNLOAD_DRIVER("shipper_reject_unload_driver", 16, "运单信息"),    //卸货照片未通过
    SHIPPER_RECEIPT_DRIVER("shipper_receipt_driver", 17, "运单信息"),                //收到回单
    SHIPPER_NO_RECEIPT_DRIVER("shipper_no_receipt_driver", 18, "运单信息"),           //未收到回单
    DRIVER_MAIL_RECEIPT_SHIPPER("driver_mail_receipt_shipper", 19, "运单信息"),       //邮寄回单
    SHIPPER_RECEIPT_SHIPPER("shipper_receipt_shipper", 20, "运单信息"),               //收到回单

    PLATFORM_HANG_DRIVER("platform_hang_driver", 21, "运单信息"),            //挂单
    PLATFORM_HANG_SHIPPER("platform_hang_shipper", 22, "运单信息"),            //挂单

    SHIPPER_CLOSE_SUPPLY_DRIVER("shipper_close_supply_driver", 23, "货源信息"),       //货源已失效
    SHIPPER_CLOSE_SUPPLY_NO_DRIVER("shipper_close_supply_no_driver", 24, "货源信息"), //货源已失效，但没有支付服务费的司机。


    /**
     * Many constants share each alert heading, so alert cannot tell constants apart; type or code
     * can.
     */
    PLATFORM_ADOPT_AUTH_DRIVER("platform_adopt_auth_driver", 25, "认证信息"),               //通过
    PLATFORM_ADOPT_AUTH_SHIPPER("platform_adopt_auth_shipper", 26, "认证信息"),          //通过
    PLATFORM_REJECT_AUTH_DRIVER("platform_reject_auth_driver", 27, "认证信息"),             //不通过
    PLATFORM_REJECT_AUTH_SHIPPER("platform_reject_auth_shipper", 28, "认证信息"),        //不通过

    //钱包
    PLATFORM_WITHDRAWALS_DRIVER("platform_withdrawals_driver", 29, "钱包"),//提现成功
    //油卡
    PLATFORM_PAY_OILCARD_DRIVER("platform_pay_oilcard_driver", 30, "油卡"),//发油卡成功


    //司机信息
    DRIVER_INVITE_COPILOT_DRIVER("driver_invite_copilot_driver", 31, "个人信息"),                //主机邀请副机
    DRIVER_ACCEPT_COPILOT_DRIVER("driver_accept_copilot_driver", 32, "个人信息"),                //c端 接受邀请
    DRIVER_REFUSE_COPILOT_DRIVER("driver_refuse_copilot_driver", 33, "个人信息"),                //b端 拒绝入驻
    DRIVER_RELIEVE_COPILOT_DRIVER("driver_relieve_copilot_driver", 34, "个人信息"),              //主机解除副机
    DRIVER_RELIEVE_MAIN_DRIVER("driver_relieve_main_driver", 35, "个人信息"),                    //副机解除主机




    ;

    /**
     * The fields are public and non-final, so they can be read or overwritten directly as well as
     * through the getters and setters.
     */
    public String type;
    public int code;
    public String alert;

    PushTypeEnum(String type, int code, String alert) {
        this.type = type;
        this.code = code;
        this.alert = alert;
    }

    public String getType() {
        return type;
    }

    /**
     * A setter call or a direct field write changes the single shared constant for every user in
     * the JVM.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

}
