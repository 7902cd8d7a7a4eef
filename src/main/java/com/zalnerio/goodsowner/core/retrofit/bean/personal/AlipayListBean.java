/*
 * Wraps a list of AlipayInfoBean entries; the getter returns the stored list itself, or null until
 * it is set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.util.List;

public class AlipayListBean {
    private List<AlipayInfoBean> list;

    public List<AlipayInfoBean> getList() {
        return list;
    }

    public void setList(List<AlipayInfoBean> list) {
        this.list = list;
    }
}
