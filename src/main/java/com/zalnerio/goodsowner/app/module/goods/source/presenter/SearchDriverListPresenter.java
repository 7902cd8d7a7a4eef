/*
 * Declares a presenter that searches for a specific driver with a CarSourceBody query and sends an
 * order to a driver for the given owner id.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.SendDriverBody;

public interface SearchDriverListPresenter extends BasePresenter{
    /**
     * 查询指定司机
     * @param bean
     */
    public void searchDriver(CarSourceBody bean);
    /**
     * 发单给司机
     */
    public void sendToDriver(SendDriverBody bean, String ownerid);
}
