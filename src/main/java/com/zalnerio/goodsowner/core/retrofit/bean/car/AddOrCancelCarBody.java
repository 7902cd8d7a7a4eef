/*
 * Holds a single vehicle id string for a request body; nothing else is stored.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

public class AddOrCancelCarBody {
    String vehicleid;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
