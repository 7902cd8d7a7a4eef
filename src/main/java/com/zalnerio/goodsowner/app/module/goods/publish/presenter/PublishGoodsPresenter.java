/*
 * Declares what the publish-goods screen asks of its presenter. That covers filling TextViews with
 * chosen values, loading goods types, car types, payment and delivery options, and showing load
 * and unload time pickers. It also covers checking and submitting a GoodsDetailBean and loading an
 * existing goods detail by id. Most methods return nothing, so results go back through the views
 * passed in or through BasePresenter.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.presenter;

import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

public interface PublishGoodsPresenter extends BasePresenter {
    void setCompayName(TextView view);

    void setWeightValue(String text, String carId, String weightId);

    void setFreightValue(TextView view);

    void getGoodsType(String parentID, String bigID, String middleID, String smallID);

    void getCarType(String goodsTypeId, String weight);

    void getPayMethod(TextView view, Integer payType, Integer baohuo, Integer fapiao, Integer kazhekuanjiamihua);

    void setRemark(TextView view);

    void setDeliveryFeeValue(TextView view);

    void getDeliveryMethod(TextView view, Integer deliveryType);

    boolean checkSubmitValue(GoodsDetailBean goodsDetailBean);

    void submit(GoodsDetailBean goodsDetailBean);

    void showLoadTimePicker(TextView view, String dateString, String timeString);

    void showUnLoadTimePicker(TextView view, String dateString, String timeString);

    boolean checkDate(String currentDate, String endDate, String startDate);

    void getGoodsDetail(String id);
}
