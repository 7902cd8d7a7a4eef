/*
 * Key strings shared by the code that stores a value and the code that reads it, for intent
 * extras, bundles and saved preferences. A sender and a receiver only match when both use the same
 * constant. Changing a value here changes every lookup at once, and data saved earlier under the
 * old string is no longer found.
 */
package com.zalnerio.goodsowner.core.common.constant;

/**
 * 功能描述：输入 传值的 key 值
 */

public interface IkeyName {
    /**
     * banner
     */
    String LINKURL = "linkUrl";
    String TITLE = "title";
    String GUIDE_IMAGE_URL = "guideImageUrl";
    /**
     * Preference key for the login token, which cleanToken removes. Its string differs from the
     * constant name and has to stay as it is for tokens already saved to be found.
     */
    String USER_TOKEN = "useToken";
    /**
     * 固定货源详情
     */
    String KEY = "key";
    String ID = "id";
    String CAR_SOURCE_FILTER = "car_source_filter";
    String ORDER_ID = "orderId";
    String ORDER_STATUS = "orderStatus";
    String VEHICLEID = "vehicleid";
    String RECEIPT_TYPE = "receiptType";
    /**
     * 银行卡
     */
    String BANK_CODE = "bank_code";
    String BANK_NAME = "bank_name";

    String HAS_PASSWROD = "hasPassword";
    /**
     * 货主地图页面
     */
    String GOODS_MAP_LOCATION = "goods_map_info";
    /**
     * 银行卡 信息
     */
    String BANK_BIND_INFO = "bank_bind_info";
    /**
     * 支付宝 信息
     */
    String ALIPAY_BIND_INFO = "alipay_bind_info";
    /**
     * 用户名与银行卡
     */
    String BANK_CARD_PERSON = "bank_card_person";
    /**
     * 回单价格
     */
    String RECEIPT_PRICE = "receiptPrice";
    /**
     * 车辆回单的状态
     */
    String RECEIPT_STATE = "receiptStatus";
    /**
     *车辆的回单图片
     */
    String RECEIPT_IMAGE_LIST = "receiptImagList";

    /**
     * 电子回单 收货人 手机号
     */
    String RECEIPT_PHONE = "receiptPhone";

    /**
     * 版本更新
     */
    //当前应用信息
    String APP_VERSION_INFO = "appVersionInfo";
    String TYPE = "type";
    String MESSAGE_DETAIL = "messageDetail";
    //   用户认证信息
    String CERTIFICATION_INFO = "certificationInfo";
    //老版本的更新信息
    String OLD_VERSION = "oldVersion";
    String DEBUG_INFO = "debugInfo";
    /**
     * In an interface every field is already public static final, so these modifiers change
     * nothing.
     */
    public static final String USER_INFO = "userInfo";

    public static final String CAR_APP_PAKAGE = "com.zalnerio.carowner";

    /**
     * 司机端的电话
     */
    String TELE_PHONE = "telephone";

    /**
     * 修改密码传递参数
     */
    String UPDATE_PSW_BODY = "update_psw_body";

    /**
     * 货主输入 的信息
     */
    String SEND_TO_DRIVER = "send_to_driver";
    //是否 显示 过滤菜单
    String IS_FILTER_MENU_SHOW = "isFilterMenuShow";

    /**
     * 过滤 的身份 规则
     */
    String CAR_COLLECT_FILTER ="car_collect_filter";
    /**
     * 运费
     */
    String FREIGHT_PRICE = "freightPrice";
}
