/*
 * One trail point with longitude, latitude, height, mileage, speed, heading and time, all kept as
 * unparsed strings with no accessors.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

public class SearchTrailItemResultBean {
    /**
     * 经度
     */
    protected String lon;
    /**
     * 纬度
     */
    protected String lat;
    /**
     * 高度
     */
    protected String hgt;
    /**
     * 里程
     */
    protected String mlg;
    /**
     * 时速
     */
    protected String spd;
    /**
     * 方向
     */
    protected String agl;
    /**
     * 时间
     */
    protected String gtm;
}
