/*
 * Holds a car's reported position, state, remaining and total distance, estimated arrival time and
 * address, all as plain strings, with no accessors.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

public class SearchArrivalTimeResultBean {
    /**
     * 车的经纬度
     */
    protected String lat;
    /**
     * 车的经纬度
     */
    protected String lon;
    /**
     * 车的状态
     */
    protected String state;
    /**
     * 剩余公里数
     */
    protected String residueDis;
    /**
     * 总公里数
     */
    protected String wholeDis;
    /**
     * 预抵达时间
     */
    protected String preTime;
    /**
     * 地址
     */
    protected String adr;
}
