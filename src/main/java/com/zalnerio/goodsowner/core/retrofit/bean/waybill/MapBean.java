/*
 * Both coordinates are boxed Doubles, so a caller must check for null before unboxing; double lat
 * = getLatitude() throws NullPointerException on an unknown point.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

/**
 * 地图上的一个点(车辆位置)；经纬度未知时为null
 */
public class MapBean {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
