/*
 * Drives the waybill detail screen. It builds the six-step progress bar from an order status,
 * picks which stage label and timestamp to show for a loaded order, and sends the detail fetch,
 * goods-received and receipt-received requests. Each network method first calls checkNet, builds a
 * request body, and runs a WayBillApiService call through the shared RetrofitClient with an
 * ObserverWrapper. An OK status goes to one IWayBillDetailView callback, and anything else goes to
 * onCommonFailed. The constructor's context is kept for the network check, colours, drawables and
 * strings.
 */
package com.zalnerio.goodsowner.app.module.waybill.presenter.impl;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillDetailPresenter;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillDetailView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillStatusEnum;
import com.zalnerio.goodsowner.core.common.widget.stepview.HorizontalStepView;
import com.zalnerio.goodsowner.core.common.widget.stepview.bean.StepBean;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.ReceivedGoodsBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.waybill.WayBillApiService;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class WayBillDetailPresenterImpl extends BasePresenterImpl implements WayBillDetailPresenter {
    private Context context;
    private IWayBillDetailView wayBillDetailView;
    /**
     * Created once in the constructor and reused by getWayBillDetail, receivedGoods and
     * receivedReceipt.
     */
    private WayBillApiService wayBillApiService;

    public WayBillDetailPresenterImpl(Context context, IWayBillDetailView wayBillDetailView) {
        this.context = context;
        this.wayBillDetailView = wayBillDetailView;
        wayBillApiService = RetrofitClient.getInstance(context).create(WayBillApiService.class);;
    }

    @Override
    public void initSetpVie(HorizontalStepView stepsView, int currentStatus) {
        // Each StepBean gets a state number: 0 when currentStatus equals that step's status type,
        // 1 when currentStatus is greater, and -1 otherwise. The first step has no -1 case, so any
        // status other than ORDER_WAIT_SET_OUT gives it 1.
        List<StepBean> stepsBeanList = new ArrayList<>();
        StepBean stepBean0 = new StepBean("待出发",
                currentStatus == WayBillStatusEnum.ORDER_WAIT_SET_OUT.getType()? 0 : 1);
        // The > tests rank steps only by numeric type value, so steps listed in ascending type
        // order show passed steps before the current one. Example: if currentStatus equals
        // ORDER_TRANSPORT's type, steps with lower types get 1, step 3 gets 0, and steps 4 and 5
        // get -1 when their types are higher.
        StepBean stepBean1 = new StepBean("已出发", currentStatus == WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getType()? 0 :
                currentStatus > WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getType() ? 1 : -1);
        StepBean stepBean2 = new StepBean("开始装货", currentStatus == WayBillStatusEnum.ORDER_LOAD.getType()? 0 :
                currentStatus > WayBillStatusEnum.ORDER_LOAD.getType() ? 1 : -1);
        StepBean stepBean3 = new StepBean("运输中", currentStatus == WayBillStatusEnum.ORDER_TRANSPORT.getType()? 0 :
                currentStatus > WayBillStatusEnum.ORDER_TRANSPORT.getType() ? 1 : -1);
        StepBean stepBean4 = new StepBean("已到达", currentStatus == WayBillStatusEnum.ORDER_RECEIVE.getType()? 0 :
                currentStatus > WayBillStatusEnum.ORDER_RECEIVE.getType() ? 1 : -1);
        StepBean stepBean5 = new StepBean("已卸货", currentStatus == WayBillStatusEnum.ORDER_UNLOD.getType()? 0 :
                currentStatus > WayBillStatusEnum.ORDER_UNLOD.getType() ? 1 : -1);

        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        stepsBeanList.add(stepBean4);
        stepsBeanList.add(stepBean5);
        // The step list is handed over first and the styling calls chain on the returned view. The
        // colours and drawables are resolved through the stored context.
        stepsView.setStepViewTexts(stepsBeanList)
                .setTextSize(12)//设置StepsViewIndicator文字大小
                .setStepsViewIndicatorCompletedLineColor(context.getResources().getColor(R.color.app_main_color))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(context.getResources().getColor(R.color.color_line_light))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(context.getResources().getColor(R.color.app_main_color))//设置StepsView text完成的颜色
                .setStepViewUnComplectedTextColor(context.getResources().getColor(R.color.app_text_color_sub))//设置StepsView text未完成的颜色
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(context, R.drawable.cbox_select_pre))//设置StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(context, R.drawable.cbox_select_deft))//设置StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(context, R.drawable.icon_huoche));//设置StepsViewIndicator AttentionIcon

    }

    @Override
    public void getWayBillDetail(String id) {
        // When checkNet returns false, no request is sent and the view receives no callback.
        if(checkNet(context)){
            // The waybill id alone makes up the request body.
            GoodsDetailBody goodsDetailBody = new GoodsDetailBody(id);
            RetrofitClient.getInstance(context).execute(wayBillApiService.getWayBillDetail(goodsDetailBody), new ObserverWrapper<BaseResponse<GoodsDetailBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<GoodsDetailBean> response) {
                    // Only a non-null response with the OK code reaches bindDatas. Any other
                    // response goes to onCommonFailed, and the view is not called.
                    if(response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        wayBillDetailView.bindDatas(response.getData());
                    }else {
                        onCommonFailed(context, response);
                    }
                }
            });
        }
    }

    @Override
    public void setGoodsDateTimeByStatus(TextView nameTxt, TextView dateTxt, GoodsDetailBean data) {
        // data must not be null, because its order status is read straight away.
        int status = data.getOrderstatus();
        // ORDER_WAIT_SET_OUT hides both views. Every other status makes them visible first, so
        // views hidden by an earlier call on the same views are shown again.
        if(status == WayBillStatusEnum.ORDER_WAIT_SET_OUT.getType()) {
            nameTxt.setVisibility(View.GONE);
            dateTxt.setVisibility(View.GONE);
        }else {
            nameTxt.setVisibility(View.VISIBLE);
            dateTxt.setVisibility(View.VISIBLE);
            // Each status shows the label and timestamp of its own stage. A status matching none
            // of these branches leaves both views visible, holding whatever text they had before.
            if(status == WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_start_time));
                dateTxt.setText(data.getDeparturetime());
            }else if(status == WayBillStatusEnum.ORDER_LOAD.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_load_time));
                dateTxt.setText(data.getLoadingtime());
            }else if(status == WayBillStatusEnum.ORDER_TRANSPORT.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_trans_time));
                dateTxt.setText(data.getFulfillmenttime());
            }else if(status == WayBillStatusEnum.ORDER_RECEIVE.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_received_time));
                dateTxt.setText(data.getArrivaltime());
            }else if(status == WayBillStatusEnum.ORDER_UNLOD.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_unload_time));
                dateTxt.setText(data.getUnloadingtime());
            }else if(status == WayBillStatusEnum.ORDER_COMPLETE.getType()) {
                nameTxt.setText(context.getString(R.string.way_bill_detail_unload_time));
                dateTxt.setText(data.getUnloadingtime());
            }
        }
    }

    @Override
    public void receivedGoods(String orderId, String phone, String tailpayment, String id) {
        // The four arguments go unchanged into a ReceivedGoodsBody. Without network nothing is
        // sent and receivedGoodsBack is never called.
        if(checkNet(context)){
            ReceivedGoodsBody receivedGoodsBody = new ReceivedGoodsBody(orderId, phone, tailpayment, id);
            RetrofitClient.getInstance(context).execute(wayBillApiService.receivedGoods(receivedGoodsBody), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    // On OK the view's receivedGoodsBack runs. Any other result, including a null
                    // response, goes only to onCommonFailed.
                    if(response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        wayBillDetailView.receivedGoodsBack();
                    }else {
                        onCommonFailed(context, response);
                    }
                }

            });
        }
    }

    @Override
    public void receivedReceipt(String orderId, String phone, String tailpayment, String id) {
        // Builds the same ReceivedGoodsBody from the same four arguments as receivedGoods. Only
        // the endpoint (receivedReceipt) and the view callback (receivedReceiptBack) differ.
        if(checkNet(context)){
            ReceivedGoodsBody receivedGoodsBody = new ReceivedGoodsBody(orderId, phone, tailpayment, id);
            RetrofitClient.getInstance(context).execute(wayBillApiService.receivedReceipt(receivedGoodsBody), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    // A failure path reaches only onCommonFailed, so the view is not told of it.
                    if(response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        wayBillDetailView.receivedReceiptBack();
                    }else {
                        onCommonFailed(context, response);
                    }
                }
            });
        }
    }


}
