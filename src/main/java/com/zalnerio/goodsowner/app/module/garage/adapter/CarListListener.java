package com.zalnerio.goodsowner.app.module.garage.adapter;

/**
 * Callbacks from CarListAdapter rows. They fire only when ClickUtils.isFastClick() returns true.
 */
public interface CarListListener {

    /**
     * 添加收藏
     * @param vehicleid
     */
    void addCar(String vehicleid);

    /**
     * 拨打电话
     * @param phone
     */
    void callDriver(String phone);
}
