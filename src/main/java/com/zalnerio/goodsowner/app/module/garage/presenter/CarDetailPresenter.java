/*
 * Declares the car detail presenter: it loads one vehicle's details from a GetCarDetailBody and
 * adds or cancels a vehicle by its id.
 */
package com.zalnerio.goodsowner.app.module.garage.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.car.GetCarDetailBody;

public interface CarDetailPresenter extends BasePresenter {

    public void getCarDetail(GetCarDetailBody getCarDetailBody);

    public void addCar(String vehicleid);

    public void cancelCar(String vehicleid);

}
