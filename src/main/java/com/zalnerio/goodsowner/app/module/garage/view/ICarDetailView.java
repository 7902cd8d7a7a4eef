/*
 * Contract a car-detail screen fulfils: click handlers for calling the driver, adding or
 * cancelling the car and going back, plus binding a CarDetailBean and success callbacks.
 */
package com.zalnerio.goodsowner.app.module.garage.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarDetailBean;

/**
 * Desc: 车辆详情
 */
public interface ICarDetailView extends IBaseView {
	void clickCallDriver();

	void clickAddOrCancelCar();

	void clickBack();

	void bindDatas(CarDetailBean carDetailBean);

	void addCarSuccess();

	void cancelCarSuccess();


}
