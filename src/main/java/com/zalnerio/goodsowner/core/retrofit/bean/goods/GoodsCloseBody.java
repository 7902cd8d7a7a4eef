/*
 * Request body naming a supply and a code, together with a supply status and a driver pay status.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class GoodsCloseBody {
    /**
     * Fields are package-private, so code in the same package can set them directly without the
     * setters; the two int statuses default to zero.
     */
    int supplystatus;
    /**
     * Declares both String fields in one statement; each starts as null.
     */
    String code,supply;
    int driverpaystatus;

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }
    public int getSupplystatus() {
        return supplystatus;
    }

    public void setSupplystatus(int supplystatus) {
        this.supplystatus = supplystatus;
    }
    public int getDriverpaystatus() {
        return driverpaystatus;
    }

    public void setDriverpaystatus(int driverpaystatus) {
        this.driverpaystatus = driverpaystatus;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
