/*
 * Copies two entries once in the constructor; a null map or a missing key leaves the field null,
 * so "9000".equals(getResultStatus()) is then false.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.Map;

/**
 * 支付宝支付结果：从SDK返回的map中取resultStatus("9000"为成功)和result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
