/*
 * Search parameters: departure and destination place names at three levels each, arrays for
 * vehicle length and model, a status string, an information string, and paging numbers. The six
 * place getters turn null into an empty string, so their results are never null. The other getters
 * return fields unchanged, so the arrays, the status and the information may come back null.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

public class CarSourceBody {
    private String departureprovince;
    private String departurecity;
    private String departuredistrict;
    private String destinationprovince;
    private String destinationcity;
    private String destinationdistrict;
    private String[] vehiclelength;    // 车辆长度 []
    private String[] vehiclemodel;     // 车辆车型 []
    private String operatingstatus;     // 载货状态
    private String information;         // 车辆 or 货源信息

    /**
     * Page index and page size default to 0 until set, and no range check is made here.
     */
    private int currentPage;
    private int eachPage;

    public String getDepartureprovince() {
        // Example: an unset field returns "", and a set value is returned as stored.
        return null != departureprovince? departureprovince : "";
    }

    public void setDepartureprovince(String departureprovince) {
        this.departureprovince = departureprovince;
    }

    public String getDeparturecity() {
        return null != departurecity? departurecity : "";
    }

    public void setDeparturecity(String departurecity) {
        this.departurecity = departurecity;
    }

    public String getDeparturedistrict() {
        return null != departuredistrict? departuredistrict : "";
    }

    public void setDeparturedistrict(String departuredistrict) {
        this.departuredistrict = departuredistrict;
    }

    public String getDestinationprovince() {
        return null != destinationprovince? destinationprovince : "";
    }

    public void setDestinationprovince(String destinationprovince) {
        this.destinationprovince = destinationprovince;
    }

    public String getDestinationcity() {
        return null != destinationcity? destinationcity : "";
    }

    public void setDestinationcity(String destinationcity) {
        this.destinationcity = destinationcity;
    }

    public String getDestinationdistrict() {
        return null != destinationdistrict? destinationdistrict : "";
    }

    public void setDestinationdistrict(String destinationdistrict) {
        this.destinationdistrict = destinationdistrict;
    }

    /**
     * Returns the stored array itself, so any changes the caller makes to its elements show up in
     * this body.
     */
    public String[] getVehiclelength() {
        return vehiclelength;
    }

    public void setVehiclelength(String[] vehiclelength) {
        this.vehiclelength = vehiclelength;
    }

    public String[] getVehiclemodel() {
        return vehiclemodel;
    }

    public void setVehiclemodel(String[] vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    /**
     * Unlike the place getters, this has no empty-string default: null stays null.
     */
    public String getOperatingstatus() {
        return operatingstatus;
    }

    public void setOperatingstatus(String operatingstatus) {
        this.operatingstatus = operatingstatus;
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

    /**
     * Returns null when never set.
     */
    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
