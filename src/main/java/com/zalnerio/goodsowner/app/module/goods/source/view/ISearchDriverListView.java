/*
 * View contract that extends IBaseView. It receives a DriverListBean to display, offers driver
 * search and sending to a driver, and has a callback for when sending succeeds.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;

public interface ISearchDriverListView extends IBaseView{

    void bindDatas(DriverListBean driverListBean);

    void searchDriver();

    void sendToDriver();

    void sendToDriverSuccess();
}
