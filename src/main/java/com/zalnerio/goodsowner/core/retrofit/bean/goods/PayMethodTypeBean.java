/*
 * id defaults to 0 and value to null until the setters run, and both can be replaced later.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 本地的支付选项：id为对应枚举的类型，value为显示文字
 */
public class PayMethodTypeBean {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
