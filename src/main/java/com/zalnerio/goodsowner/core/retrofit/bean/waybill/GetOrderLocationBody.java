/*
 * The waybill id is fixed at construction, with no getter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

/**
 * 获取运单轨迹：运单id
 */
public class GetOrderLocationBody {
    private String id;

    public GetOrderLocationBody(String id) {
        this.id = id;
    }
}
