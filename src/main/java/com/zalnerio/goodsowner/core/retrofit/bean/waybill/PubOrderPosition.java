/*
 * Declares position fields for an order: id, driver phone, address, speed and angle as strings, a
 * location time, coordinates, and status and flag values. It has no accessors.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

import java.util.Date;

/**
 * 货主获取订单最新位置bodybean
 */

public class PubOrderPosition {
	private String id;

    private String driverphone;

    private String address;

    private String speed;

    private String angle;

    private Date locationtime;

    /**
     * Latitude and longitude are boxed Double so a missing coordinate can stay null instead of 0.
     */
    private Double latitude;

    private Double longitude;

    private Integer status;
    private Integer flag;
}
