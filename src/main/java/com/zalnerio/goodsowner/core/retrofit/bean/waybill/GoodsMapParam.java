/*
 * Holds what the waybill map screen needs: the load and unload points, an optional driver
 * position, and the waybill id, status and driver phone. The setters take primitive double while
 * the fields and getters use Double, so a set coordinate is never null but an unset one is.
 * Unboxing an unset getLoadLon() into a double therefore throws NullPointerException. type and
 * orderStatus default to 0, so an unset type selects the waybill query path.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

import java.io.Serializable;

/**
 * 打开运单地图的参数：type 1 直接显示给定的司机位置，0 按运单查询车辆位置。
 * Coordinates that were never set stay null.
 */
public class GoodsMapParam implements Serializable {
    private int type;
    private Double loadLon;
    private Double loadLat;
    private Double unloadLon;
    private Double unloadLat;
    private Double driverLon;
    private Double driverLat;
    private String orderId;
    private int orderStatus;
    private String driverPhone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getLoadLon() {
        return loadLon;
    }

    /**
     * Autoboxes the primitive, so after this call getLoadLon() returns a non-null Double.
     */
    public void setLoadLon(double loadLon) {
        this.loadLon = loadLon;
    }

    public Double getLoadLat() {
        return loadLat;
    }

    public void setLoadLat(double loadLat) {
        this.loadLat = loadLat;
    }

    public Double getUnloadLon() {
        return unloadLon;
    }

    public void setUnloadLon(double unloadLon) {
        this.unloadLon = unloadLon;
    }

    public Double getUnloadLat() {
        return unloadLat;
    }

    public void setUnloadLat(double unloadLat) {
        this.unloadLat = unloadLat;
    }

    public Double getDriverLon() {
        return driverLon;
    }

    public void setDriverLon(double driverLon) {
        this.driverLon = driverLon;
    }

    public Double getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(double driverLat) {
        this.driverLat = driverLat;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
