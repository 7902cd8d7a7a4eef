/*
 * Flat record of one driver and vehicle. It holds ids, headportrait, name, plate, length, model
 * and load, the last location with a raw and a display time, phone, a registration display time,
 * two count strings and a theCar flag. Only getVehiclelength, getVehiclemodel and
 * getRegisttimeShow replace null with an empty string; every other String getter returns its field
 * as stored, so it may be null. Counts and load are kept as strings, not numbers, so any
 * arithmetic needs parsing first.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

public class DriverBean {
    private String id;
    private String driverid;
    private String vehicleid;
    private String headportrait;
    private String name;
    /**
     * This is an int, while CarSourceBody keeps its operatingstatus as a String, so a value must
     * be converted when moving between them.
     */
    private int operatingstatus;
    private String plateno;   // 车牌号
    private String vehiclelength;   // 车辆长度
    private String vehiclemodel;    // 车辆车型
    private String loadweight;  // 额定载重量
    private String locationcity;    // 位置城市
    /**
     * The raw and display forms are stored separately, and setting one does not update the other.
     */
    private String locationtime;
    private String locationtimeShow;
    private String phone;
    private String registtimeShow;
    /**
     * Stored as a String, so compare or add only after parsing; a null or non-numeric value makes
     * Integer.parseInt throw.
     */
    private String counts;     // 未抢
    private String sumcounts;      // 总运单数
    /**
     * Defaults to false until set.
     */
    private boolean theCar;

    public boolean isTheCar() {
        return theCar;
    }

    public void setTheCar(boolean theCar) {
        this.theCar = theCar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOperatingstatus() {
        return operatingstatus;
    }

    public void setOperatingstatus(int operatingstatus) {
        this.operatingstatus = operatingstatus;
    }

    public String getPlateno() {
        return plateno;
    }

    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getVehiclelength() {
        // Example: null gives "", so display code can append the result directly without a null
        // check.
        return null != vehiclelength? vehiclelength : "";
    }

    public void setVehiclelength(String vehiclelength) {
        this.vehiclelength = vehiclelength;
    }

    public String getVehiclemodel() {
        return null != vehiclemodel? vehiclemodel : "";
    }

    public void setVehiclemodel(String vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    public String getLocationcity() {
        return locationcity;
    }

    public void setLocationcity(String locationcity) {
        this.locationcity = locationcity;
    }

    public String getLocationtime() {
        return locationtime;
    }

    public void setLocationtime(String locationtime) {
        this.locationtime = locationtime;
    }

    public String getLocationtimeShow() {
        return locationtimeShow;
    }

    public void setLocationtimeShow(String locationtimeShow) {
        this.locationtimeShow = locationtimeShow;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoadweight() {
        return loadweight;
    }

    public void setLoadweight(String loadweight) {
        this.loadweight = loadweight;
    }

    public String getRegisttimeShow() {
        return null != registtimeShow? registtimeShow : "";
    }

    public void setRegisttimeShow(String registtimeShow) {
        this.registtimeShow = registtimeShow;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getSumcounts() {
        return sumcounts;
    }

    public void setSumcounts(String sumcounts) {
        this.sumcounts = sumcounts;
    }

}
