/*
 * Wraps a single car identifier string with a getter and a setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

public class SearchLastPositionBody {
    /**
     * 车的编号
     */
    protected String carId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
