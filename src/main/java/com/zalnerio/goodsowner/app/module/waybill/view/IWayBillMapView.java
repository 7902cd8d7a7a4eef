/*
 * Extends IBaseView with two callbacks for a waybill map screen: one receives a CarTrail, the
 * other a BaseResponse wrapping a fastjson JSONObject.
 */
package com.zalnerio.goodsowner.app.module.waybill.view;

import com.alibaba.fastjson.JSONObject;
import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.CarTrail;

public interface IWayBillMapView extends IBaseView{
    void onHaveCarTrailData(CarTrail mCarTrail);
    void getLocationSuccess(BaseResponse<JSONObject> response);

}
