package com.zalnerio.goodsowner.core.common.constant;

/**
 * Type numbers for EventBus events. The values must stay distinct, because two events sharing a
 * number cannot be told apart by type. Values 1–21 cover in-app changes and 110–118 cover
 * push-driven ones.
 */
public interface IEventBusType {

    /**
     * 摇一摇货源编辑
     */
    int SENSOR_SHAKE = 1;
    int PERSONAL_FRAGMENT = 2;
    int GOOD_SOURCE_EDIT = 3;//货源编辑
    int SOURCE_PUBLISH_REFRESH = 4;//货源编辑-刷新发布界面
    int SOURCE_RECEIVE_REFRESH = 5;//货源编辑-刷新接单界面
    int SOURCE_CLOSE_REFRESH = 6;//货源编辑-关闭，刷新发布界面
    int MY_SOURCE_FRAGMENT = 7;//货源编辑-刷新

    //货状态改变
    int WAY_BILL_ALL_REFRESH = 8;//运单状态
    int WAY_BILL_DEAL_REFRESH = 9;//运单状态
    int WAY_BILL_COMPLETE_REFRESH = 10;//运单状态

    /**
     * 货源删除
     */
    int GOOD_SOURCE_EDIT_DELETE = 11;
    int PAY_BACK_TO_SOURCE_DETAIL = 12;


    /**
     * 用于发布货源详情页面刷新数据
     */
    int WAY_BILL_DETAIL_REFRESH = 13;
    /**
     * 刷新货源列表
     */
    int WAY_BILL_LIST_REFRESH = 14;
    /**
     * 关闭车库过滤选项卡
     */
    int GARAGE_CLOSE_FILTER_MENU = 15;

    int CAR_COLLECT_FRAGMENT_REFRESH = 16;

    /**
     * 微信 支付结果回调 成功和失败
     */
    int WX_PAY_SUCCESS = 17;
    /**
     * Paired with WX_PAY_SUCCESS (17). A WeChat pay result is reported as one of these two values.
     */
    int WX_PAY_FAILED = 18;

    /**
     * 支付宝支付成功或失败
     */
    int ZFB_PAY_INFO_BACK = 19;
    /**
     * 银行卡绑定
     */
    int BANK_CARD_BIND_SUCCESS = 20;
    /**
     * 银行卡解绑
     */
    int BANK_CARD_UNBIND_SUCCESS = 21;
    /**
     * 极光推送 运单状态变化
     */
    int JPUSH_WAY_BILL_STATUS = 113;
    /**
     * 极光推送 接收到新订单
     */
    int JPUSH_ORDER_RECEIVED = 114;

    /**
     * 极光推送完成实名认证重启程序
     */
    int JPUSH_CERTIFICATION_STATUS = 111;
    /**
     * 极光推送 闪退
     */
    int JPUSH_PUSHDOWN = 110;
    /**
     * 支付宝绑定成功
     */
    int ALIPAY_CARD_BIND_SUCCESS = 115;
    /**
     * 支付宝解绑成功
     */
    int ALIPAY_CARD_UNBIND_SUCCESS = 116;
    /**
     * 货主 提现成功
     */
    int ACCOUNT_WITHDRAW_SUCCESS = 117;

    /**
     * 极光推送 登录出口
     */
    int TO_SOURCE_FRAGMENT = 118;

}
