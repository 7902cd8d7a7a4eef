/*
 * Groups a list of delivery methods under one category identifier.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

public class DeliveryMethodCategoryBean {
    private List<DeliveryMethodBean> deliveryMethod;
    /**
     * Boxed Integer, so a missing identifier stays null instead of becoming zero.
     */
    private Integer deliveryMethodId;

    public List<DeliveryMethodBean> getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(List<DeliveryMethodBean> deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * May return null; unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(Integer deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

}
