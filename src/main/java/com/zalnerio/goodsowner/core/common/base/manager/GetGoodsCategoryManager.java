/*
 * Turns constant enums into option lists and single-option lookups for the goods forms. Each list
 * method wraps enum constants in new beans, in a fixed order, with the constant's type as id and
 * its value as display text. Each `ById` lookup compares the id with the first constant and
 * otherwise falls back to the second, so an id matching neither still returns a bean, never null.
 * PayMethodTypeBean takes the int type directly, while GoodsTypeBean gets it converted to a
 * string. Every call builds new objects, so callers never share instances.
 */
package com.zalnerio.goodsowner.core.common.base.manager;

import com.zalnerio.goodsowner.core.common.constant.enums.GoodCarStatusEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayOnlineTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayerTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsUnloadTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsUseCarTypeEnum;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayMethodTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsCategoryManager {
    /**
     * PAY_THREE_TYPE comes first and PAY_RECEIVER_GOODS second, so a selected list position maps
     * to that order.
     */
    public static List<PayMethodTypeBean> getPayTypeList() {
        List<PayMethodTypeBean> payList = new ArrayList<>();
        PayMethodTypeBean type = new PayMethodTypeBean();
        type.setValue(GoodsPayTypeEnum.PAY_THREE_TYPE.getValue());
        type.setId(GoodsPayTypeEnum.PAY_THREE_TYPE.getType());
        payList.add(type);
        PayMethodTypeBean type1 = new PayMethodTypeBean();
        type1.setValue(GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getValue());
        type1.setId(GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getType());
        payList.add(type1);
        return payList;
    }

    /**
     * An id equal to PAY_THREE_TYPE's type returns that option. Any other id, including one that
     * matches neither constant, returns PAY_RECEIVER_GOODS.
     */
    public static PayMethodTypeBean getPayTypeById(int id){
        PayMethodTypeBean type = new PayMethodTypeBean();
        if(id == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()){
            type.setValue(GoodsPayTypeEnum.PAY_THREE_TYPE.getValue());
            type.setId(GoodsPayTypeEnum.PAY_THREE_TYPE.getType());
        }else{
            type.setValue(GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getValue());
            type.setId(GoodsPayTypeEnum.PAY_RECEIVER_GOODS.getType());
        }
        return type;
    }



    /**
     * Online first, offline second; `getPayOnlineById` uses the same pair.
     */
    public static List<PayMethodTypeBean> getPayOnlineList() {
        List<PayMethodTypeBean> payList = new ArrayList<>();
        PayMethodTypeBean type = new PayMethodTypeBean();
        type.setValue(GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getValue());
        type.setId(GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType());
        payList.add(type);
        PayMethodTypeBean type1 = new PayMethodTypeBean();
        type1.setValue(GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getValue());
        type1.setId(GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getType());
        payList.add(type1);
        return payList;
    }

    /**
     * Only an exact match on the online type returns it; every other id gives the offline option.
     */
    public static PayMethodTypeBean getPayOnlineById(int id){
        PayMethodTypeBean type = new PayMethodTypeBean();
        if(id == GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType()){
            type.setValue(GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getValue());
            type.setId(GoodsPayOnlineTypeEnum.PAY_ONLINE_TYPE.getType());
        }else{
            type.setValue(GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getValue());
            type.setId(GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getType());
        }
        return type;
    }

    /**
     * Goods owner first, receiver second.
     */
    public static List<PayMethodTypeBean> getPayerTypeList() {
        List<PayMethodTypeBean> payList = new ArrayList<>();
        PayMethodTypeBean type = new PayMethodTypeBean();
        type.setValue(GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getValue());
        type.setId(GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getType());
        payList.add(type);
        PayMethodTypeBean type1 = new PayMethodTypeBean();
        type1.setValue(GoodsPayerTypeEnum.PAYER_RECEIVER.getValue());
        type1.setId(GoodsPayerTypeEnum.PAYER_RECEIVER.getType());
        payList.add(type1);
        return payList;
    }

    /**
     * Any id other than the goods-owner type resolves to the receiver.
     */
    public static PayMethodTypeBean getPayerTypeById(int id){
        PayMethodTypeBean type = new PayMethodTypeBean();
        if(id == GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getType()){
            type.setValue(GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getValue());
            type.setId(GoodsPayerTypeEnum.PAYER_GOODS_OWNER.getType());
        }else{
            type.setValue(GoodsPayerTypeEnum.PAYER_RECEIVER.getValue());
            type.setId(GoodsPayerTypeEnum.PAYER_RECEIVER.getType());
        }
        return type;
    }

    /**
     * After-pay unloading first, before-pay second.
     */
    public static List<PayMethodTypeBean> getUnloadTypeList() {
        List<PayMethodTypeBean> payList = new ArrayList<>();
        PayMethodTypeBean type = new PayMethodTypeBean();
        type.setValue(GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getValue());
        type.setId(GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getType());
        payList.add(type);
        PayMethodTypeBean type1 = new PayMethodTypeBean();
        type1.setValue(GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getValue());
        type1.setId(GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getType());

        payList.add(type1);
        return payList;
    }

    /**
     * Any id other than the after-pay type resolves to UNLOAD_BEFORE_PAY.
     */
    public static PayMethodTypeBean getUnloadTypeById(int id){
        PayMethodTypeBean type = new PayMethodTypeBean();
        if(id == GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getType()){
            type.setValue(GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getValue());
            type.setId(GoodsUnloadTypeEnum.UNLOAD_AFTER_PAY.getType());
        }else{
            type.setValue(GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getValue());
            type.setId(GoodsUnloadTypeEnum.UNLOAD_BEFORE_PAY.getType());
        }
        return type;
    }

    public static List<GoodsTypeBean> getUseCarList() {
        List<GoodsTypeBean> list = new ArrayList<>();
        GoodsTypeBean type = new GoodsTypeBean();
        // GoodsTypeBean ids are strings, so the enum's type is converted with String.valueOf; a
        // type of 1 would be stored as "1".
        type.setId(String.valueOf(GoodsUseCarTypeEnum.USE_CAR_ALL.getType()));
        type.setValue(GoodsUseCarTypeEnum.USE_CAR_ALL.getValue());
        list.add(type);
        GoodsTypeBean type1 = new GoodsTypeBean();
        type1.setId(String.valueOf(GoodsUseCarTypeEnum.USE_CAR_PART.getType()));
        type1.setValue(GoodsUseCarTypeEnum.USE_CAR_PART.getValue());
        list.add(type1);
        return list;
    }

    /**
     * Returns a single entry, the empty-car status. Its value also goes through String.valueOf, so
     * whatever `getValue` returns is stored as text.
     */
    public static List<GoodsTypeBean> getCarStatus() {
        List<GoodsTypeBean> list = new ArrayList<>();
        GoodsTypeBean type = new GoodsTypeBean();
        type.setId(String.valueOf(GoodCarStatusEnum.CAR_EMPTY_STATUS.getType()));
        type.setValue(String.valueOf(GoodCarStatusEnum.CAR_EMPTY_STATUS.getValue()));
        list.add(type);
        return list;
    }

}
