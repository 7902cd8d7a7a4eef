/*
 * Holds the network layer's address constants and the one getAppHost method. Every field is
 * implicitly public static final. The HOST_ constants are complete base addresses; ApiConfig
 * chooses among them and makes sure its result ends with "/". Most endpoint constants are relative
 * paths starting with "v1/" and no leading slash, so joining one to that host gives a full
 * address. A few constants are absolute and stand on their own.
 */
package com.zalnerio.goodsowner.core.retrofit.base.config;

/**
 * MVP模板中Model层配置
 */
public interface IHostFetcher {

    /**
     * 正式环境请求地址
     */
    String HOST_RELEASE = "http://203.0.113.10:6023/shipper/";

    /**
     * 灰度环境请求地址
     */
    String HOST_PREPARE = "http://203.0.113.10:6023/shipper/";

    /**
     * 调试环境请求地址
     */
    String HOST_DEBUG = "http://203.0.113.10:6023/shipper/";

    /**
     *  内网请求地址
     */
    String TEST_HOST="http://192.168.1.113:6023/shipper/";

    /**
     * Absolute address with its query already attached; it is not joined to the host.
     */
    String WITHDRAW_PROTOCAL = "http://203.0.113.10:6023/shipper/v1/info/agreement?type=3";  //提现服务协议和提现委托单

    //现在使用的地址
    String NOW_USE= HOST_RELEASE;  //测试和线上环境都是用这个地址


    /**
     * Absolute address whose query ends with an open username= parameter, so a value appended to
     * the string completes it; it never goes through getAppHost.
     */
    String MY_QR_CODE_IMAGE = "http://qr.liantu.com/api.php?&logo=http://static.app.example/images/logo.png&text=http://register.app.example/page/register.html?username=";

    /**
     * 链接地址
     */
    String SERVER_HOST = HOST_RELEASE;   //请求域名
    /**
     * A second complete base address, independent of the HOST_ constants and of getAppHost.
     */
    String SERVER_HOST2 = "http://203.0.113.20:6023/shipper/";


    /**
     * Relative path: host from getAppHost plus "v1/getLoginFront" forms the request address.
     */
    String URL_LOGIN_FRONT = "v1/getLoginFront";   //登录前获取图片和版本号
    String URL_GET_GUIDE = "v1/getGuideimg";       //获取引导图

    /**
     * 账单
     */
    String GET_ACCOUNT_BILL_LIST = "v1/getBalancePayment";
    /**
     * 支付接口
     */
    String PAY_WALLET = "v1/payWallet";
    /**
     * 续发货物
     */
    String URL_AGAIN_GOODS = "v1/againGoods";

    /**
     * Ends with "msgid=", so the message id is appended straight onto the string after the host.
     */
    String URL_MESSAGE_DETAIL = "v1/msgDetail?msgid=";    //消息详情

    String URL_GET_START = "v1/getStartimg";      //获取启动图

    String URL_GET_VCODE = "v1/getVerificationCode";    //获取验证码

    String URL_CHECK_VERSION = "v1/checkAppUpdate";     //检查app版本

    String URL_REGISTER = "v1/register";                //注册

    String URL_LOGIN = "v1/login";                      //登录

    String URL_LOGIN_DEFAULT = "v1/silentLogin";        //登录，自动使用默认身份

    String URL_ALIPAY_LIST = "v1/getAlipayCard";        //获取支付宝列表

    String URL_BANK_LIST = "v1/bankInformation";        //获取银行卡列表

    String URL_GET_THE_CAR = "v1/getTheCar";            // 查看车辆精简信息

    String URL_GET_CAR_TYPE = "v1/getDictionaryCarModelAndLength";//查看字典车辆类型

    String URL_GET_DICTIONARY = "v1/getDictionary";//查看字典

    String URL_GET_PERSON_CERTIFICATION = "v1/getPersonAuthentication";//获取个人认证信息

    String URL_PERSON_CERTIFICATION = "v1/personAuthentication";//提交个人认证信息

    String URL_GET_DRIVER_QUERY = "v1/getDriverQuery";   //查看司机列表

    String URL_ENTERPRISE_CERTIFICATION = "v1/companyAuthentication";   //提交企业经营认证

    String  URL_GET_ENTERPRISE_CERTIFICATION = "v1/getCompanyAuthentication";     //获取企业经营认证

    String URL_RELEASE_GOODS = "v1/releaseGoods";    //发起货源

    String URL_GET_ORDER_LOCATION = "v1/getTrackbd";

    /**
     * Absolute address on its own server; unlike its neighbour URL_GET_ORDER_LOCATION, it is not
     * relative to the host.
     */
    String URL_GET_ORDER_LOCATION_TEST1 = "http://192.168.1.137:38080/GoodsOwner/getOrderLocationListBean2.jsp";

    /**
     * 获取运单列表
     */
    String URL_GET_WAY_BILL_LIST = "v1/getWaybill";

    String URL_LOGIN_OUT = "v1/outLogin";  //退出登录

    String URL_FORGET_PSW_CHECK = "v1/backPasswordCheckCode";   //手机验证

    String URL_FORGET_RESET_PSW = "v1/backPasswordUpdate";         //重置密码

    String URL_GET_USER_PHOTO = "v1/getBasicData";          //获取资料图片

    /**
     * The code parameter is already fixed in the query, so any extra parameter must be joined with
     * "&", not "?".
     */
    String URL_SERVICE_PROTOCOL = "v1/getPubProtocol?code=DLLXXFJYXY";   //网络货运经营者提供信息交易服务协议

    String URL_REGISTER_PROTOCOL = "v1/getPubProtocol?code=YHZCXY";              //用户注册协议

    /**
     * Ends with "id=", so the contract id is appended directly to this path.
     */
    String URL_ORDER_PROTOCOL = "v1/getPubProtocol?id=";    //网络货运运输合同

    /**
     * 我的货源
     */
    String URL_MY_GOODS = "v1/myGoods";

    String URL_ADD_CAR = "v1/addCar";  //加入车辆

    String URL_UPDATE_PASSWORD = "v1/initPasswords";        //修改密码

    String URL_GET_WAY_BILL_DETAIL = "v1/getWaybillDetail";

    String URL_BIND_ALIPAY= "v1/addAlipaycard";    //绑定支付宝

    String URL_UNBIND_ALIPAY = "v1/unbindAlipaycard";     //解除绑定支付宝

    String URL_BIND_BANK = "v1/addBank";    //添加银行卡

    String URL_UNBIND_BANK = "v1/unbundlingBank";   //解除绑定银行卡

    String URL_UPDATE_TELPHONE = "v1/updatePhone";      //修改手机号

    String URL_GET_CAR_DETAIL = "v1/carDetails";        //查看车辆详情

    String URL_CANCEL_CAR = "v1/cancelCar";             //删除车辆

    /**
     * Shared upload path, relative to the host like the other "v1/" endpoints.
     */
    String URL_UPLOAD_FILE = "v1/uploadFile";            //公共接口：上传文件接口

    String URL_SEND_TO_DRIVER = "v1/sendDriver";   // 派单到车

    String URL_GET_GOODS_DETAILS = "v1/getGoodsDetails";    //获取货源详情

    String URL_GET_CAR_SOURCE = "v1/getCarSource";

    String URL_RECEIVE_RECEIPT = "v1/returnOrder";          // 接收交回单

    String URL_GET_WALLET_INFO = "v1/walletInformation";    //获取钱包余额信息

    String WITHDRAW = "v1/withdrawals";    //申请提现 提现

    String URL_RECEIVED_APPROVE = "v1/toExamine";       //确认签收

    String URL_GOODS_RECEIPT = "v1/receipt";             //获取收货回单

    String URL_UNLOAD_APPROVE = "v1/arrivalreceipt";     //确认到货

    String URL_PAY_GOODS = "v1/payedGoods";      //支付完成

    String URL_MESSAGE_READ= "v1/updateReads";      //读取信息

    String URL_MESSAGE_LIST = "v1/getMessage";      //获取信息列表

    String URL_GET_GOODS_TYPE = "v1/getDictionaryGoodsType";        //获取货源类型字典

    String URL_CLOSE_GOODS = "v1/colseGoods";            //关闭货源

    String URL_DElETE_GOODS = "v1/deleteGoods";         //删除货源

    String URL_UPLOAD_PHOTO ="v1/uploadPhoto";       //上传照片

    /**
     * Relative path; like all "v1/" constants it depends on getAppHost ending with "/" to join
     * correctly.
     */
    String URL_INIT_SET_UP = "v1/initSetup";           //初始化设置

    /**
     * 获取请求域名
     */
    String getAppHost();
}
