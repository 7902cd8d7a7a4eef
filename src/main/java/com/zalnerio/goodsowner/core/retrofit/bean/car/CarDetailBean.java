/*
 * Pairs one DriverBean with a list of GoodsDetailBean entries and an isNotPage flag, on top of
 * whatever BaseBean already carries.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import java.util.List;

public class CarDetailBean extends BaseBean {
    private DriverBean driverAndCar;
    /**
     * Null until set, because no default list is created here.
     */
    private List<GoodsDetailBean> orders;
    /**
     * The getter is isNotPage and the setter is setNotPage, so it follows boolean bean naming.
     */
    private boolean isNotPage;

    public List<GoodsDetailBean> getOrders() {
        return orders;
    }

    public void setOrders(List<GoodsDetailBean> orders) {
        this.orders = orders;
    }

    public boolean isNotPage() {
        return isNotPage;
    }

    public void setNotPage(boolean notPage) {
        isNotPage = notPage;
    }


    public DriverBean getDriverAndCar() {
        return driverAndCar;
    }

    public void setDriverAndCar(DriverBean driverAndCar) {
        this.driverAndCar = driverAndCar;
    }
}
