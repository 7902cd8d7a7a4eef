/*
 * driverphone is write-only and stays null until setDriverphone is called.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

/**
 * 获取运单车辆最新位置：司机手机号
 */
public class GetLocationBody {
    private String driverphone;

    public void setDriverphone(String driverphone) {
        this.driverphone = driverphone;
    }
}
