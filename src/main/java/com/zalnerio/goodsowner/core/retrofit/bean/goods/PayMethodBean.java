/*
 * Describes one payment option by display name, channel code and two flags. When TextUtils.isEmpty
 * reports channel empty, getChannel and getPayMethod both fall back to comparing name with the
 * values of three PayMethodEnum constants and use the matching constant's type. Otherwise both use
 * channel itself.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import android.text.TextUtils;

import com.zalnerio.goodsowner.core.common.constant.enums.PayMethodEnum;

/**
 * 支付方式实体
 */
public class PayMethodBean {
    /**
     * Once set, this must be numeric text: getPayMethod parses it with Integer.parseInt, which
     * throws NumberFormatException for anything else.
     */
    private String channel;//提供给接口的支付类型
    private String name;
    private boolean canuse;
    private boolean noMoney;

    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            // If name matches none of the three enum values, the empty channel is returned
            // unchanged, so the result is null or "" as stored.
            return PayMethodEnum.METHOD_WX.getValue().equals(name) ? String.valueOf(PayMethodEnum.METHOD_WX.getType()) :
                    PayMethodEnum.METHOD_ZFB.getValue().equals(name) ? String.valueOf(PayMethodEnum.METHOD_ZFB.getType()) :
                            PayMethodEnum.METHOD_YE.getValue().equals(name) ? String.valueOf(PayMethodEnum.METHOD_YE.getType())
                                    : channel;
        } else {
            return channel;
        }
    }

    public int getPayMethod() {
        if (TextUtils.isEmpty(channel)) {
            // An unmatched or null name yields 0 here, so 0 means no method was identified.
            return PayMethodEnum.METHOD_WX.getValue().equals(name) ? PayMethodEnum.METHOD_WX.getType() :
                    PayMethodEnum.METHOD_ZFB.getValue().equals(name) ? PayMethodEnum.METHOD_ZFB.getType() :
                            PayMethodEnum.METHOD_YE.getValue().equals(name) ? PayMethodEnum.METHOD_YE.getType()
                                    : 0;
        } else {
            return Integer.parseInt(channel);
        }
    }

    public boolean isCanuse() {
        return canuse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCanuse(boolean canuse) {
        this.canuse = canuse;
    }

    public boolean isNoMoney() {
        return noMoney;
    }

    public void setNoMoney(boolean noMoney) {
        this.noMoney = noMoney;
    }


}
