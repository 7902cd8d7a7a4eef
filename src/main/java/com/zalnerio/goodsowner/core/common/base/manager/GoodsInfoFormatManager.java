/*
 * Turns numeric status and type codes, address parts, quantities, dates and payment fields into
 * display text, and checks typed weight strings. Every method is static and reads no shared state,
 * so they can be called in any order. Most methods compare an int code against enum constants'
 * getType() and return that constant's getName() or getValue(), falling back to an empty string
 * (or a fixed default) when nothing matches. A few build on one another: getGoodsTypeInfoStr calls
 * getuseCarValue and getDetailPayInfo calls getGoodsPayInfo. The two weight checks return true
 * when the input should be rejected.
 */
package com.zalnerio.goodsowner.core.common.base.manager;

import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsDeliveryMethodPopu;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayOnlineTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayerTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPaymentStatusEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsUnloadTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsUseCarTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ReceiptStatusEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.DateUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import java.math.BigDecimal;

/**
 * Holds only static helpers and no fields, so callers use it without creating an instance.
 */
public class GoodsInfoFormatManager {

    /**
     * The constants are checked in order and the first matching type wins, so if two constants
     * ever shared a type only the earlier name would be shown; an unmatched code returns an empty
     * string.
     */
    public static String getWayBillStatusValue(int orderstatus) {
        if (orderstatus == WayBillStatusEnum.ORDER_WAIT_SET_OUT.getType()) {
            return WayBillStatusEnum.ORDER_WAIT_SET_OUT.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getType()) {
            return WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_LOAD.getType()) {
            return WayBillStatusEnum.ORDER_LOAD.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_TRANSPORT.getType()) {
            return WayBillStatusEnum.ORDER_TRANSPORT.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_RECEIVE.getType()) {
            return WayBillStatusEnum.ORDER_RECEIVE.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_UNLOD.getType()) {
            return WayBillStatusEnum.ORDER_UNLOD.getName();
        } else if (orderstatus == WayBillStatusEnum.ORDER_COMPLETE.getType()) {
            return WayBillStatusEnum.ORDER_COMPLETE.getName();
        } else {
            return "";
        }
    }

    //支付方式

    /**
     * 支付方式
     */
    public static String getPaymentmentodValue(int paymentmentod) {
        // Only the three-stage and pay-on-receipt codes are recognised; any other code yields an
        // empty string rather than an exception.
        if (paymentmentod == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            return GoodsPayTypeEnum.PAY_THREE_TYPE.getValue();
        } else if (paymentmentod == GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getType()) {
            return GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getValue();
        } else {
            return "";
        }
    }

    /**
     * 支付方式，到付时区分线上/线下
     */
    public static String getPaymentmentodValue(int paymentmentod, int isPayOnline) {
        // Matches the one-argument overload except for the pay-on-receipt case, where isPayOnline
        // picks the online label only on an exact match with PAY_ONLINE_TYPE; every other value,
        // including unknown ones, gets the offline label.
        if (paymentmentod == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            return GoodsPayTypeEnum.PAY_THREE_TYPE.getValue();
        } else if (paymentmentod == GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getType()) {
            if (isPayOnline == GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType()) {
                return "到付-线上";
            } else {
                return "到付-线下";
            }
        } else {
            return "";
        }
    }

    //用车  是否整车

    /**
     * 是否整车
     */
    public static String getuseCarValue(int useCar) {

        // Unrecognised codes return an empty string, which getGoodsTypeInfoStr then places between
        // its space separators.
        if (useCar == GoodsUseCarTypeEnum.USE_CAR_ALL.getType()) {
            return GoodsUseCarTypeEnum.USE_CAR_ALL.getValue();
        } else if (useCar == GoodsUseCarTypeEnum.USE_CAR_PART.getType()) {
            return GoodsUseCarTypeEnum.USE_CAR_PART.getValue();
        } else {
            return "";
        }
    }

    /**
     * 列表用车 起点 终点地址显示逻辑
     * district不为空则显示区县
     * district为空，city不为空则显示城市
     * city为空，province不为空则显示省份
     */
    public static String getListItemAddress(String province, String city, String district) {
        String address = "";

        // The most specific non-empty part wins: district over city over province. For example,
        // ("P", "", "") returns "P", and ("P", "C", "D") returns "D"; if all three are empty, the
        // initial empty string is returned.
        if (CommonUtils.isEmpty(district)) {
            if (!CommonUtils.isEmpty(city)) {
                address = city;//显示市
            } else if (!CommonUtils.isEmpty(province)) {
                address = province;//显示省
            }
        } else {
            address = district;//显示区县
        }

        return address;
    }

    /**
     * 获取详情界面的地址
     */
    public static String getDetailAddress(String province, String city, String district) {
        String address = "";

        // Uses the same district-then-city-then-province order as getListItemAddress, so list and
        // detail screens currently show the same region.
        if (CommonUtils.isEmpty(district)) {
            if (!CommonUtils.isEmpty(city)) {
                address = city;//显示市
            } else if (!CommonUtils.isEmpty(province)) {
                address = province;//显示省
            }
        } else {
            address = district;//显示区县
        }

        return address;
    }

    //筛选货源 全国 城市 

    /**
     * 全国
     */
    public static boolean isAllProvinces(String provinceName) {
        // Calling equals on the literal makes a null name return false instead of throwing.
        return "全国".equals(provinceName);
    }

    /**
     * 全部城市
     */
    public static boolean isAllCitys(String cityName) {
        // Compares against the same literal as isAllCountrys, so the two checks give the same
        // answer for any input.
        return "全部".equals(cityName);
    }

    /**
     * 全部乡镇
     */
    public static boolean isAllCountrys(String countryName) {
        return "全部".equals(countryName);
    }

    /**
     * 列表拼装  吨位/体积/件数 （隐藏为0的）
     */
    public static String getWeightVolumeCountStr(String goodsweightStr, String goodsvolumeStr, String goodscountStr) {
        //重量
        String goodsweight = "";
        // Each non-empty value is parsed with new Double, so non-numeric text throws
        // NumberFormatException, and a value of zero or below is dropped. The original text, not
        // the parsed number, is what gets shown, so "10.50" stays "10.50".
        if (!CommonUtils.isEmpty(goodsweightStr) && new Double(goodsweightStr) > 0) {
            goodsweight = "/" + goodsweightStr + "吨";
        }

        //体积
        String goodsvolume = "";
        if (!CommonUtils.isEmpty(goodsvolumeStr) && new Double(goodsvolumeStr) > 0) {
            goodsvolume = "/" + goodsvolumeStr + "方";
        }

        //件数
        String goodscount = "";
        if (!CommonUtils.isEmpty(goodscountStr) && new Double(goodscountStr) > 0) {
            goodscount = "/" + goodscountStr + "件";
        }

        String goodsWeightVolumeCount = goodsweight + goodsvolume + goodscount;
        // Every kept part starts with "/", so only the first one needs trimming. For example,
        // weight "10", volume "0" and count "5" give "/10吨/5件", which becomes "10吨/5件"; if every
        // part is dropped, the result is empty.
        if (goodsWeightVolumeCount.startsWith("/")) {
            goodsWeightVolumeCount = goodsWeightVolumeCount.substring(1, goodsWeightVolumeCount.length());
        }

        return goodsWeightVolumeCount;
    }

    /**
     * 列表拼装  装载要求/用车类型/货物类型/包装方式 （隐藏为0的)
     */
    public static String getGoodsTypeInfoStr(String loadtag, int usetype, String goodstype, String goodspack) {

        //装载要求
        String _loadtag = "";
        // An empty load tag simply leaves _loadtag as the empty string; the empty if-branch does
        // nothing else.
        if (CommonUtils.isEmpty(loadtag)) {
        } else {
            _loadtag = loadtag;
        }
        //用车类型
        String _usetype = "";
        _usetype = GoodsInfoFormatManager.getuseCarValue(usetype);
        //货物类型
        String _goodstype = "";
        if (CommonUtils.isEmpty(goodstype)) {
        } else {
            _goodstype = goodstype;
        }
        //包装方式
        String _goodspack = "";
        if (CommonUtils.isEmpty(goodspack)) {
        } else {
            _goodspack = goodspack;
        }
        // Separators are added whether or not a part is empty, so the result always contains three
        // spaces. For example, tag "A", an unknown use type, goods "B" and an empty pack give "A
        // B ".
        String goodstypeinfo = _loadtag + " " + _usetype + " " + _goodstype + " " + _goodspack;

        return goodstypeinfo;
    }

    /**
     * 车型车长  （隐藏为0的)
     */
    public static String getCarModelAndLengthStr(String vehiclemodel, String vehiclelength) {
        //车型
        String _vehiclemodel = "";
        if (CommonUtils.isEmpty(vehiclemodel)) {

        } else {
            _vehiclemodel = vehiclemodel;
        }

        //车长
        String _vehiclelength = "";
        if (CommonUtils.isEmpty(vehiclelength)) {

        } else {
            _vehiclelength = vehiclelength + "米";
        }

        // A single space always joins the two parts, so "M" and "9.6" give "M 9.6米", and two empty
        // inputs give a lone space.
        String carModelAndLengthStr = _vehiclemodel + " " + _vehiclelength;
        return carModelAndLengthStr;
    }

    /**
     * 支付信息：非三段付时追加线上/线下、付款方、卸货前后付款，以空格分隔
     */
    public static String getGoodsPayInfo(int paymentmethod, int paymenttype, int payer, int unloadtype) {
        String paymentmethodStr = "";
        // Any method other than three-stage is labelled as pay-on-receipt, including unknown
        // codes.
        if (paymentmethod == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            paymentmethodStr = GoodsPayTypeEnum.PAY_THREE_TYPE.getValue();
        } else {
            paymentmethodStr = GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getValue();
        }

        // Extra details are appended only for the non-three-stage case. Each detail is a two-way
        // choice: anything not matching the first constant falls to the other constant's label.
        // For example, paymenttype online, payer not the receiver and an unload type other than
        // before-pay give the method, online, goods-owner and after-pay labels joined by spaces.
        if (paymentmethod == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {

        } else {
            String paymenttypeStr = "";
            if (paymenttype == GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType()) {
                paymenttypeStr = GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getValue();
            } else {
                paymenttypeStr = GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getValue();
            }

            String payerStr = "";
            if (payer == GoodsPayerTypeEnum.PAYER_RECEIVER.getType()) {
                payerStr = GoodsPayerTypeEnum.PAYER_RECEIVER.getValue();
            } else {
                payerStr = GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getValue();
            }

            String unloadtypeStr = "";
            if (unloadtype == GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getType()) {
                unloadtypeStr = GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getValue();
            } else {
                unloadtypeStr = GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getValue();
            }

            paymentmethodStr = paymentmethodStr + " " + paymenttypeStr + " " + payerStr + " " + unloadtypeStr;
        }
        return paymentmethodStr;
    }

    /**
     * 装卸日期格式化
     */
    public static String unloaddateFormat(String unloaddate) {
        if (!CommonUtils.isEmpty(unloaddate)) {
            // The string is parsed with Long.valueOf and handed to DateUtils.formatDate with a
            // year-month-day pattern. Non-numeric text throws NumberFormatException, while empty
            // input returns an empty string.
            return DateUtils.formatDate(Long.valueOf(unloaddate), "yyyy年MM月dd日");
        }
        return "";
    }

    /**
     * 装卸日期格式化
     */
    public static String loaddateFormat(String loaddate) {
        // Same parsing and pattern as unloaddateFormat, so the load and unload dates render alike.
        if (!CommonUtils.isEmpty(loaddate)) {
            return DateUtils.formatDate(Long.valueOf(loaddate), "yyyy年MM月dd日");
        }

        return "";
    }

    /**
     * 支付状态转换
     */
    public static String getPaymentstatusStr(int paymentstatus) {
        String paymentstatusStr = "";
        // The chain checks the seven status constants in order and stops at the first match; a
        // code matching none of them leaves the initial empty string.
        if (paymentstatus == GoodsPaymentStatusEnum.ORDER_ADVANCE_UNPAY.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_ADVANCE_UNPAY.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_ADVANCE_PAY.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_ADVANCE_PAY.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_RECEIVED_UNPAY.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_RECEIVED_UNPAY.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_RECEIVED_PAY.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_RECEIVED_PAY.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_TAIL_UNPAY.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_TAIL_UNPAY.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_UNSETTLEMENT.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_UNSETTLEMENT.getValue();
        } else if (paymentstatus == GoodsPaymentStatusEnum.ORDER_SETTLEMENT.getType()) {
            paymentstatusStr = GoodsPaymentStatusEnum.ORDER_SETTLEMENT.getValue();
        }
        return paymentstatusStr;
    }

    /**
     * Returns an empty string for a null bean. For three-stage payment it lists the first, arrival
     * and tail amounts, and adds the oil-card amount only when it is above zero. For the online
     * pay-on-receipt case it joins two labels with "-". Every other case reuses getGoodsPayInfo
     * and turns all its spaces into "-", which also affects any spaces inside the enum labels
     * themselves.
     */
    public static String getDetailPayInfo(GoodsDetailBean bean) {
        String detailPayInfo = "";
        if (bean != null) {
            if (bean.getPaymentmethod() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
                detailPayInfo = GoodsPayTypeEnum.PAY_THREE_TYPE.getValue() + " 预付" + bean.getFirstpayment()
                        + "/到付" + bean.getArrivalpayment() + (bean.getOilcardpayment() > 0 ? "/油卡" + bean.getOilcardpayment() : "")
                        + "/尾款" + bean.getTailpayment();
            } else {
                if (bean.getPaymenttype() == GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType()) {
                    detailPayInfo = GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getValue() + "-" + GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getValue();
                } else {
                    detailPayInfo = GoodsInfoFormatManager.getGoodsPayInfo(bean.getPaymentmethod(),
                            bean.getPaymenttype(),
                            bean.getPayer(),
                            bean.getUnloadtype());
                    detailPayInfo = detailPayInfo.replace(" ", "-");
                }
            }
        }
        return detailPayInfo;
    }
    /**
     *  回单审核状态：未审核、审核成功、审核失败、未上传
     */
    public static String getReceiptStatus(int stataus){

        // A status matching none of the first three constants, APPROVE_UNLOAD included, falls
        // through to the same not-uploaded text as the final default.
        return stataus == ReceiptStatusEnum.APPROVE_NO.getType()?"待审核":
                stataus == ReceiptStatusEnum.APPROVE_SUCCESS.getType()?"已通过":
                stataus == ReceiptStatusEnum.APPROVE_FAILED.getType()?"未通过":
                stataus == ReceiptStatusEnum.APPROVE_UNLOAD.getType()?"未上传":"未上传";
    }

    /**
     * 检查吨位 小数点后最多2位
     */
    public static boolean goodsWeightDecimalFormat(String inStr){

        boolean bo = false;
        // inStr must be non-null, because contains is called on it directly.
        boolean b = inStr.contains(".");
        if(b){
            int bitPos = inStr.indexOf(".");
            // Counts the characters after the first dot; more than two marks the input as invalid.
            // For example, in "1.234" the dot is at index 1 and 5 - 1 - 1 = 3 > 2, so the result
            // is true, while "1.23" gives 2 and returns false.
            if(inStr.length()-bitPos-1>2){

                bo = true;
            }

        }else{
            bo = false;
        }

        return bo;
    }

    /**
     * 检查吨位整数部分：以.开头、多位数以0开头或不小于一万吨时返回true
     */
    public static boolean goodsWeightIntFormat(String inStr){
        boolean bo = false;
        // Empty input is accepted, returning false, so callers must check separately if a value is
        // required.
        if(!CommonUtils.isEmpty(inStr)){
            if(inStr.startsWith("."))
            {
                bo = true;

            }else{

                if(inStr.contains(".")){
                    // Only the digits before the first dot are judged here; for example, "12."
                    // becomes "12".
                    inStr = inStr.substring(0,inStr.indexOf("."));//获取整数部分
                }

                // A leading zero on a multi-digit integer part, as in "05.2" becoming "05", is
                // rejected, while a single "0" such as in "0.5" goes on to the range check.
                if(inStr.length() >= 2 && inStr.startsWith("0")){

                    bo = true;

                }else{

                    // The flag defaults to rejected before parsing, so only a successful parse
                    // below the limit clears it.
                    bo = true;

                    try{
                        BigDecimal currentDecimal = new BigDecimal(inStr);
                        BigDecimal bigDecimal = new BigDecimal(10000);//一万吨
                        // Only values strictly below 10000 pass: "9999" returns false, while
                        // "10000" compares equal and returns true.
                        if(currentDecimal.compareTo(bigDecimal)==-1){//小于一万吨
                            bo = false;
                        }
                        else{//大于一万吨
                            bo = true;
                        }

                    }catch (Exception e){
                        // Any parse failure, such as letters or a sign-only string, makes
                        // BigDecimal throw and the input is rejected.
                        bo = true;

                    }
                }
            }
        }

        return bo;
    }

    /**
     * 车辆状态
     */
    public static String getCarOperatingStatus(int status){
                       /* 0：空闲中
                        1：空闲中
                        2：未发布
                        3：已发布 未运输
                        4：已发布 已运输*/
                       String stateString = "";
                        // Codes 0 and 1 fall through to the same idle label; any code outside 0 to
                        // 4 leaves the empty string.
                        switch(status){
                            case 0:
                            case 1:
                                 stateString  ="空闲";
                                break;
                            case 2:
                                 stateString = "未发布";
                                break;
                            case 3:
                                 stateString = "发布中";
                                break;
                            case 4:
                                 stateString = "营运中";
                                break;
                        }

        return stateString;
        }

    /**
     * 车况详情中的车辆状态
     */
    public static String getCarDetailOperatingStatus(int status){
        String stateString = "";
        // Uses the same codes and fall-through as getCarOperatingStatus, but returns full
        // sentences for the vehicle detail view; unknown codes again give an empty string.
        switch(status){
            case 0:
            case 1:
                stateString  ="该车辆正在空闲中";
                break;
            case 2:
                stateString = "该车辆无法承运";
                break;
            case 3:
                stateString = "该车辆可以承运";
                break;
            case 4:
                stateString = "该车辆正在运输中";
                break;
        }
        return stateString;
    }


    /**
     * Delegates the lookup to GoodsDeliveryMethodPopu, so the mapping and its handling of null or
     * unknown ids live in that widget.
     */
    public static String getDeliveryMethodValueById(Integer deliveryMethodId){

         return GoodsDeliveryMethodPopu.getDeliveryMethodValueById(deliveryMethodId);
    }
}
