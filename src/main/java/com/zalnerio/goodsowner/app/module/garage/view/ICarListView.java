/*
 * Contract a car-list screen fulfils: click handlers for start and end address filters, the filter
 * menu and search, plus callbacks to bind a DriverListBean, report add or cancel success, receive
 * car types and reset filters.
 */
package com.zalnerio.goodsowner.app.module.garage.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;

/**
 * Desc: 车辆列表
 */
public interface ICarListView extends IBaseView {
	void clickFilterEndAddress();


	void clickFilterStartAddress();

	void clickFilterMenu();

	void clickSearch();

	void bindDatas(DriverListBean driverListBean);

	void addCarSuccess();

	void cancelCarSuccess();

	void getCarTypeSuccess(GoodsCategoryBean goodsCategoryBean);

	void setDefaultFilter();
}
