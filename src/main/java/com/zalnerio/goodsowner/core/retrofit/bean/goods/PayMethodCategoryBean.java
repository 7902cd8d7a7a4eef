/*
 * Groups four lists of PayMethodTypeBean options and four boxed Integer ids, with plain getters
 * and setters. Lists are stored and returned by reference, not copied, so changes made through a
 * returned list reach this bean. Ids stay null until set, and callers must check them before
 * unboxing.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

public class PayMethodCategoryBean {
    /**
     * Nothing here ties any id field to a list or checks that an id matches one of its entries.
     */
    private List<PayMethodTypeBean> payMethods;
    private List<PayMethodTypeBean> payonlineMethods;
    private List<PayMethodTypeBean> receiverMethods;
    private List<PayMethodTypeBean> unloadMethods;
    /**
     * Boxed so an absent id stays null; unboxing a null id throws NullPointerException.
     */
    private Integer payMethodId;
    private Integer payonlineId;
    private Integer receiverId;
    private Integer unloadMethodsId;

    public List<PayMethodTypeBean> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethodTypeBean> payMethods) {
        this.payMethods = payMethods;
    }

    public List<PayMethodTypeBean> getPayonlineMethods() {
        return payonlineMethods;
    }

    public void setPayonlineMethods(List<PayMethodTypeBean> payonlineMethods) {
        this.payonlineMethods = payonlineMethods;
    }

    public List<PayMethodTypeBean> getReceiverMethods() {
        return receiverMethods;
    }

    public void setReceiverMethods(List<PayMethodTypeBean> receiverMethods) {
        this.receiverMethods = receiverMethods;
    }

    public List<PayMethodTypeBean> getUnloadMethods() {
        return unloadMethods;
    }

    public void setUnloadMethods(List<PayMethodTypeBean> unloadMethods) {
        this.unloadMethods = unloadMethods;
    }

    public Integer getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(Integer payMethodId) {
        this.payMethodId = payMethodId;
    }

    public Integer getPayonlineId() {
        return payonlineId;
    }

    public void setPayonlineId(Integer payonlineId) {
        this.payonlineId = payonlineId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Integer receiverId) {
        this.receiverId = receiverId;
    }

    public Integer getUnloadMethodsId() {
        return unloadMethodsId;
    }

    public void setUnloadMethodsId(Integer unloadMethodsId) {
        this.unloadMethodsId = unloadMethodsId;}
}
