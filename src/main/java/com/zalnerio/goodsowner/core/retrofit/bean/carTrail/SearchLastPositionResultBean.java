/*
 * City is protected, so subclasses can set it; this class only reads it.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

/**
 * 车辆最新位置
 */
public class SearchLastPositionResultBean {
    /**
     * 所在城市
     */
    protected String city;

    public String getCity() {
        return city;
    }
}
