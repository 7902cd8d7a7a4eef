/*
 * Both fields have getters only, so they stay null unless filled from a response.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 字典项：value为编码(支付方式"0".."3"或银行编码)，text为名称
 */
public class DictionaryBean {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
