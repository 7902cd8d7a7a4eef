/*
 * Carries a list of map positions, read and replaced only through its getter and setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

import java.util.List;

public class GetOrderLocationListBean {
    private List<MapLonLatBean> list;

    public List<MapLonLatBean> getList() {
        return list;
    }

    public void setList(List<MapLonLatBean> list) {
        this.list = list;
    }
}
