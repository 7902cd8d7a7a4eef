/*
 * Both values are fixed by the constructor and have no setters, so a choice such as id 0 with its
 * label cannot change afterwards.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 本地的配送方式选项：0 自提，1 提送
 */
public class DeliveryMethodBean {
    private int id;
    private String value;

    public DeliveryMethodBean(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
