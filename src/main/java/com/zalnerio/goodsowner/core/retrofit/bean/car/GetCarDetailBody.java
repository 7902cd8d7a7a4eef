/*
 * Request for the detail of one vehicle, picked by vehicleid, with currentPage and eachPage as
 * paging numbers.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

public class GetCarDetailBody {
    private String vehicleid;
    /**
     * Both ints default to 0 and are not validated here.
     */
    private int currentPage;
    private int eachPage;

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getEachPage() {
        return eachPage;
    }

    public void setEachPage(int eachPage) {
        this.eachPage = eachPage;
    }
}
