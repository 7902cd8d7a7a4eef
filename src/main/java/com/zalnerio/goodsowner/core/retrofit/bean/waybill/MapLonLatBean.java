/*
 * toLatLng builds a new LatLng on each call, passing latitude first; fields never filled give 0.0.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

import com.baidu.mapapi.model.LatLng;

/**
 * 轨迹上的一个点
 */
public class MapLonLatBean {
    private double latitude;
    private double longitude;

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
