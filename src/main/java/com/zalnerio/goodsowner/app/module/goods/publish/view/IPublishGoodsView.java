/*
 * Declares the callbacks a goods-publishing screen implements. Each parameterless select or input
 * method opens one field's chooser or input. The methods that take beans, ids or strings carry the
 * values a chooser returns. The rest cover submitting, refreshing the submit button, and receiving
 * the results of a submit or a detail load.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.view;

import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;

public interface IPublishGoodsView {

    void selectStartAddress();

    void selectEndAddress();

    void selectStartTime();

    void selectEndTime();

    void selectCarType();

    void selectCarTypeBack(GoodsTypeBean model,GoodsTypeBean length);

    void selectGoodsType();

    void selectGoodsTypeBack(GoodsTypeBean kind,GoodsTypeBean run,GoodsTypeBean weight,GoodsTypeBean volume);

    void selectReceipt();

    void selectPayMethod();

    /**
     * All four ints arrive in one call, so receipt and both payment fields are updated together.
     */
    void selecPayMethodBack(int receiptId,int receipttype,int paymethodfirst,int paymethod);

    void inputFreightPrice();

    void input_tv_publish_delivery_fee();

    void inputCompanyName();

    void inputGoodsWeight();

    void inputGoodsWeightBack(String goodsWeightType, String goodsWeightValue, String goodsWeightUnit);

    void inputRemark();

    void submitDatas();

    void setSubmitBtnStyle();

    void slectGoodsTimeBack(String startTime, String endTime, int timeType);

    void submitSuccess();

    void selecDeliveryMethodBack(int deliveryMethodId, String deliveryMethodValue);

    void getGoodsDetailSuccess(GoodsDetailBean goodsDetailBean);
}
