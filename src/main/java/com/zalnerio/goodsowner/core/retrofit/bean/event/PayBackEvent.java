package com.zalnerio.goodsowner.core.retrofit.bean.event;

import java.util.Map;

/**
 * 支付结果消息：17 微信支付成功，18 微信支付失败，19 支付宝结果(payResult)。
 * Not a BaseEvent, so it reaches only the pay screen's subscriber.
 */
public class PayBackEvent {
    private int type;
    private String message;
    private Map<String, String> payResult;

    public PayBackEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getPayResult() {
        return payResult;
    }

    public void setPayResult(Map<String, String> payResult) {
        this.payResult = payResult;
    }
}
