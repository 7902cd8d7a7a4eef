/*
 * Shows one waybill's details and lets the goods owner act on it. intDatas reads "orderId" and
 * "orderStatus" from the intent, builds the title's popup menu, draws the step bar and asks the
 * presenter for the detail. The presenter answers through bindDatas, which stores the bean in
 * detailBean and sets text and visibility from the payment method, receipt statuses and order
 * status. Most click handlers read detailBean and do nothing until it is set. Confirm actions,
 * refresh events and push events all reload through the presenter, and leaving the page posts a
 * list refresh event.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillDetailPresenter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.impl.WayBillDetailPresenterImpl;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillDetailView;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayOnlineTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ReceiptStatusEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.popup.PopupMenuOrderDetail;
import com.zalnerio.goodsowner.core.common.widget.stepview.HorizontalStepView;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GoodsMapParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：运单详情页面
 */
public class WayBillDetailActivity extends CommonActivity implements IWayBillDetailView{

    /**
     * Drawn twice: first from the intent's status in intDatas, then again from the loaded order
     * status in bindDatas.
     */
    @BindView(R.id.step_view)
    HorizontalStepView step_view;

    @BindView(R.id.tv_goods_address_start)
    TextView tv_goods_address_start;
    @BindView(R.id.tv_goods_address_end)
    TextView tv_goods_address_end;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_unload_tag)
    TextView tv_unload_tag;

    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_goods_car_length_model)
    TextView tv_goods_car_length_model;
    @BindView(R.id.tv_service_price_name)
    TextView tv_service_price_name;
    @BindView(R.id.tv_service_price_value)
    TextView tv_service_price_value;
    @BindView(R.id.tv_freight_price_value)
    TextView tv_freight_price_value;
    @BindView(R.id.tv_goods_use_car_type)
    TextView tv_goods_use_car_type;
    @BindView(R.id.tv_goods_number)
    TextView tv_goods_number;
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;
    @BindView(R.id.tv_pay_status_name)
    TextView tv_pay_status_name;
    @BindView(R.id.tv_pay_status_value)
    TextView tv_pay_status_value;
    @BindView(R.id.tv_pay_info_value)
    TextView tv_pay_info_value;

    @BindView(R.id.tv_goods_time_name)
    TextView tv_goods_time_name;
    @BindView(R.id.tv_goods_time_value)
    TextView tv_goods_time_value;

    @BindView(R.id.tv_goods_load_receipt_status)
    TextView tv_goods_load_receipt_status;
    @BindView(R.id.tv_goods_unload_receipt_status)
    TextView tv_goods_unload_receipt_status;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.ll_goods_time_layout)
    LinearLayout ll_goods_time_layout;//时间布局
    @BindView(R.id.ll_goods_load_receipt_layout)
    LinearLayout ll_goods_load_receipt_layout;//装货回执
    @BindView(R.id.ll_goods_unload_receipt_layout)
    LinearLayout ll_goods_unload_receipt_layout;//卸货回执
    @BindView(R.id.ll_bottom_button)
    LinearLayout ll_bottom_button;//底部提交按钮

    @BindView(R.id.tv_goods_driver_name)
    TextView tv_goods_driver_name;
    @BindView(R.id.tv_goods_driver_phone)
    TextView tv_goods_driver_phone;

    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_contact_phone)
    TextView tv_contact_phone;

    @BindView(R.id.tv_goods_remark)
    TextView tv_goods_remark;
    @BindView(R.id.ll_contact_layout)
    LinearLayout ll_contact_layout;

    @BindView(R.id.tv_agreement_layout)
    TextView tv_agreement_layout;

    @BindView(R.id.ll_express_num_layout)
    LinearLayout ll_express_num_layout;//运单号码布局
    @BindView(R.id.tv_express_num_value)
    TextView tv_express_num_value;

    /**
     * Created by initRightMenu at the start of intDatas. The title's right button shows it or
     * dismisses it depending on getIsShow.
     */
    private PopupMenuOrderDetail popupMenuOrderDetail;//右侧弹窗

    /**
     * Built in intDatas with this activity passed for both constructor arguments. It also starts
     * the other activities and runs the confirm calls.
     */
    private WayBillDetailPresenter wayBillDetailPresenter;
    /**
     * Last detail received by bindDatas. It stays null until the first non-null result arrives, so
     * handlers check it before reading any field.
     */
    private GoodsDetailBean detailBean;
    /**
     * Order id from the intent. It is used for detail requests from intDatas and getMsgEvent, and
     * is compared with push event ids.
     */
    private String orderId;
    /**
     * Status from the "orderStatus" extra, 0 when the extra is missing. It only feeds the first
     * step-bar draw, before the server status is known.
     */
    private int status;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_way_bill_detail;
    }

    @Override
    protected void intDatas() {
        // Must run before the title listener below can be tapped, because that listener reads
        // popupMenuOrderDetail without a null check.
        initRightMenu();
        commonTitle.init(getString(R.string.way_bill_detail_title),true,R.drawable.top_right_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMenuOrderDetail.getIsShow())
                    popupMenuOrderDetail.dismiss();
                else
                    popupMenuOrderDetail.showPopupWindow(commonTitle.getRightBtn());
            }
        });

        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the caller passes no status, so the first step-bar draw uses status
        // 0.
        status = getIntent().getIntExtra("orderStatus",0);
        wayBillDetailPresenter = new WayBillDetailPresenterImpl(this,this);
        //设置步骤条
        wayBillDetailPresenter.initSetpVie(step_view,status);
        // Asynchronous; the result comes back through bindDatas, which then replaces the step bar
        // drawn from the intent value.
        wayBillDetailPresenter.getWayBillDetail(orderId);

    }

    /**
     * Fills every view from one detail bean. It runs each time the presenter delivers a detail, so
     * every reload after a confirm or an event rebinds the whole page.
     */
    @Override
    public void bindDatas(GoodsDetailBean goodsDetailBean) {
        // A null result is ignored, so the views and detailBean keep whatever the previous load
        // set.
        if(goodsDetailBean == null)return;
        detailBean = goodsDetailBean;
        // Redraws the step bar with the server's order status, which may differ from the status
        // passed in the intent.
        wayBillDetailPresenter.initSetpVie(step_view,goodsDetailBean.getOrderstatus());
        //地址
        tv_goods_address_start.setText(goodsDetailBean.getLoadDetailAddress());
        tv_goods_address_end.setText(goodsDetailBean.getUnLoadDetailAddress());
        //货物信息
        String goodsInfodValue = goodsDetailBean.getGoodstype() + "/"
                + goodsDetailBean.getGoodsname() + "/"
                + GoodsInfoFormatManager.getWeightVolumeCountStr(goodsDetailBean.getGoodsweight(),goodsDetailBean.getGoodsvolume(),goodsDetailBean.getGoodscount())
                + (CommonUtils.isEmpty(goodsDetailBean.getGoodspack())?"":"/"+goodsDetailBean.getGoodspack());
        // The text is built as type/name/formatted weight-volume-count, plus /pack only when pack
        // is not empty. For example, type "A", name "B", formatted "C" and pack "D" give
        // "A/B/C/D"; with an empty pack the result is "A/B/C".
        tv_goods_info.setText(goodsInfodValue);
        tv_car_number.setText(goodsDetailBean.getPlateno());
        //用车车身
        tv_goods_car_length_model.setText(goodsDetailBean.getVehiclemodel() +"/"+goodsDetailBean.getVehiclelength()+"米");
        //服务费，两种情况都隐藏
        if(goodsDetailBean.getServicefeeInt()>0) {
            tv_service_price_name.setVisibility(View.GONE);
            tv_service_price_value.setVisibility(View.GONE);
        } else {
            tv_service_price_name.setVisibility(View.GONE);
            tv_service_price_value.setVisibility(View.GONE);
        }

        // Shows the freight quote string with the yuan unit appended.
        tv_freight_price_value.setText(goodsDetailBean.getFreightquoteStr() + "元");
        //用车类型
        tv_goods_use_car_type.setText(GoodsInfoFormatManager.getuseCarValue(goodsDetailBean.getUsetype()));
        //运单编号
        tv_goods_number.setText(goodsDetailBean.getOrdercode());
        //签约时间
        tv_sign_time.setText(goodsDetailBean.getCreatetimeShow());
        //支付方式
        tv_pay_info_value.setText(GoodsInfoFormatManager.getDetailPayInfo(detailBean));
        // Three cases: offline payment type hides the status rows, a paymentstatus above 0 shows
        // them with formatted text, and 0 or a negative value hides them.
        if(goodsDetailBean.getPaymenttype() == GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getType()){//线下支付，不显示支付状态
            tv_pay_status_name.setVisibility(View.GONE);
            tv_pay_status_value.setVisibility(View.GONE);
        } else if(goodsDetailBean.getPaymentstatus() > 0 ){//是0就不显示
            tv_pay_status_name.setVisibility(View.VISIBLE);
            tv_pay_status_value.setVisibility(View.VISIBLE);
            tv_pay_status_value.setText(GoodsInfoFormatManager.getPaymentstatusStr(goodsDetailBean.getPaymentstatus()));
        } else {
            tv_pay_status_name.setVisibility(View.GONE);
            tv_pay_status_value.setVisibility(View.GONE);
        }
        // The tag view takes its text from getLoadtag.
        tv_unload_tag.setText(detailBean.getLoadtag());

        //待出发，不显示该项
        if(detailBean.getOrderstatus() == WayBillStatusEnum.ORDER_WAIT_SET_OUT.getType()){
            // Every status other than waiting-to-depart shows the time row; the presenter then
            // chooses both the label and the value from the bean.
            ll_goods_time_layout.setVisibility(View.GONE);
        } else{
            ll_goods_time_layout.setVisibility(View.VISIBLE);
            //设置时间
            wayBillDetailPresenter.setGoodsDateTimeByStatus(tv_goods_time_name,tv_goods_time_value,detailBean);
        }

        //司机姓名和电话
        tv_goods_driver_name.setText(detailBean.getDriverName());
        // The phone is wrapped in underline markup so it looks tappable; tapping it runs
        // clickCallDriver.
        tv_goods_driver_phone.setText(Html.fromHtml("<u>" + detailBean.getDriverPhone() + "<u>"));
        // The contact row appears only when datasources is 0; any other value hides it.
        if (detailBean.getDatasources() == 0) {
            //联系人名字和电话
            ll_contact_layout.setVisibility(View.VISIBLE);
            tv_contact_name.setText(detailBean.getContact());
            tv_contact_phone.setText(Html.fromHtml("<u>" + detailBean.getContactphone() + "<u>"));
        } else {
            ll_contact_layout.setVisibility(View.GONE);
        }

        //备注
        tv_goods_remark.setText(detailBean.getRemarks());

        //只有第三方交易才需要显示回执
        if (goodsDetailBean.getPaymentmethod() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            //回执
            ll_goods_load_receipt_layout.setVisibility(View.VISIBLE);
            // Receipt rows appear only for the third-party payment method. Both rows use the same
            // formatter on their own status.
            tv_goods_load_receipt_status.setText(GoodsInfoFormatManager.getReceiptStatus(goodsDetailBean.getLoadingreceiptstatus()));
            ll_goods_unload_receipt_layout.setVisibility(View.VISIBLE);
            tv_goods_unload_receipt_status.setText(GoodsInfoFormatManager.getReceiptStatus(goodsDetailBean.getArrivalreceiptstatus()));
        } else {
            ll_goods_load_receipt_layout.setVisibility(View.GONE);
            ll_goods_unload_receipt_layout.setVisibility(View.GONE);
        }
        //已完成通过的用灰色标记
        if (goodsDetailBean.getLoadingreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType()) {
            // Runs whatever the payment method, even when the rows are hidden. APPROVE_NO gets the
            // main text color and every other status gets the sub color.
            tv_goods_load_receipt_status.setTextColor(getResources().getColor(R.color.app_text_color));
        } else {
            tv_goods_load_receipt_status.setTextColor(getResources().getColor(R.color.app_text_color_sub));
        }
        if (goodsDetailBean.getArrivalreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType()) {
            tv_goods_unload_receipt_status.setTextColor(getResources().getColor(R.color.app_text_color));
        } else {
            tv_goods_unload_receipt_status.setTextColor(getResources().getColor(R.color.app_text_color_sub));//灰色
        }
        //按钮处理
        if (goodsDetailBean.getOrderstatus() == WayBillStatusEnum.ORDER_RECEIVE.getType()) {
            // For a received order the button is shown with the confirm text. With third-party
            // payment it is enabled only when each receipt status is APPROVE_SUCCESS or
            // APPROVE_NO. For example, load SUCCESS with arrival SUCCESS enables it, while load
            // SUCCESS with any other arrival status disables it. Other payment methods are always
            // enabled here.
            ll_bottom_button.setVisibility(View.VISIBLE);
            btn_submit.setText(getString(R.string.way_bill_detail_sure_btn));
            if (goodsDetailBean.getPaymentmethod() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {//第三方支付
                if ((goodsDetailBean.getLoadingreceiptstatus() == ReceiptStatusEnum.APPROVE_SUCCESS.getType() || goodsDetailBean.getLoadingreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType())
                        && (goodsDetailBean.getArrivalreceiptstatus() == ReceiptStatusEnum.APPROVE_SUCCESS.getType() || goodsDetailBean.getArrivalreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType())) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            } else {
                btn_submit.setEnabled(true);
            }
        } else if (goodsDetailBean.getOrderstatus() == WayBillStatusEnum.ORDER_UNLOD.getType()) {//已卸货
            // For an unloaded order, needing a receipt (value 1) together with a non-empty
            // tracking number shows the number and a receipt button. Otherwise only the button is
            // hidden, and the express row's visibility is left as it was.
            if(detailBean.getIsneedreceipt() == 1 && !CommonUtils.isEmpty(detailBean.getTrackingnumber())){//需要回执且有快递单号时显示
                ll_express_num_layout.setVisibility(View.VISIBLE);
                tv_express_num_value.setText(detailBean.getTrackingnumber());
                ll_bottom_button.setVisibility(View.VISIBLE);
                btn_submit.setText(getString(R.string.way_bill_detail_receipt_btn));
            } else {
                ll_bottom_button.setVisibility(View.GONE);
            }
        } else if(goodsDetailBean.getOrderstatus() == WayBillStatusEnum.ORDER_COMPLETE.getType()){
            // A completed order never shows the button. The express row follows the same receipt
            // rule as above, and here it is explicitly hidden when the rule fails.
            ll_bottom_button.setVisibility(View.GONE);
            if(detailBean.getIsneedreceipt() == 1 && !CommonUtils.isEmpty(detailBean.getTrackingnumber())){//需要回执且有快递单号时显示
                ll_express_num_layout.setVisibility(View.VISIBLE);
                tv_express_num_value.setText(detailBean.getTrackingnumber());
            } else{
                ll_express_num_layout.setVisibility(View.GONE);
            }
        } else {
            // All other statuses hide the button, leaving the express row untouched.
            ll_bottom_button.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the load and unload coordinates, order id, status and driver phone into a type-0
     * GoodsMapParam. The presenter opens WayBillMapActivity with it under "goods_map_info".
     */
    @OnClick(R.id.iv_location)
    @Override
    public void clickLocation() {
        // Continues only when isFastClick returns true and a detail has been loaded.
        if(!ClickUtils.isFastClick())return;
        if(detailBean == null)return;
        Bundle bundle = new Bundle();
        GoodsMapParam goodsMapParam = new GoodsMapParam();
        goodsMapParam.setType(0);
        goodsMapParam.setLoadLon(detailBean.getLoadlongitude());
        goodsMapParam.setLoadLat(detailBean.getLoadlatitude());
        goodsMapParam.setUnloadLon(detailBean.getUnloadlongitude());
        goodsMapParam.setUnloadLat(detailBean.getUnloadlatitude());
        goodsMapParam.setOrderId(detailBean.getId());
        goodsMapParam.setOrderStatus(detailBean.getOrderstatus());
        goodsMapParam.setDriverPhone(detailBean.getDriverPhone());
        bundle.putSerializable("goods_map_info",goodsMapParam);
        wayBillDetailPresenter.startActivity(WayBillDetailActivity.this,WayBillMapActivity.class,bundle);
    }

    //呼叫司机
    @OnClick(R.id.tv_goods_driver_phone)
    @Override
    public void clickCallDriver() {
        if(!ClickUtils.isFastClick())return;
        if(detailBean == null)return;
        // Hands the driver phone to the shared dialog manager, which handles the call prompt.
        AppDialogManager.getInstance().callPhone(this, detailBean.getDriverPhone());
    }

    //呼叫联系人
    @OnClick(R.id.tv_contact_phone)
    @Override
    public void clickCallContact() {
        if(!ClickUtils.isFastClick())return;
        if(detailBean == null)return;
        AppDialogManager.getInstance().callPhone(this, detailBean.getContactphone());
    }

    //装货收据
    @OnClick(R.id.ll_goods_load_receipt_layout)
    @Override
    public void clickLoadReceipt() {
        // Opens only when the load receipt has at least one image and its status is APPROVE_NO.
        // When abnormalstatus is 1, a toast appears instead of the receipt screen.
        if(!ClickUtils.isFastClick())return;
        if (detailBean == null) return;
        if (detailBean.getLoadingreceiptShow() == null || detailBean.getLoadingreceiptShow().size() <= 0 || detailBean.getLoadingreceiptstatus() != ReceiptStatusEnum.APPROVE_NO.getType()) {
            return;
        }
        if(detailBean.getAbnormalstatus() == 1){
            ToastShow.toastShow(this,getString(R.string.way_bill_detail_error_order));
        } else {
            Bundle bundle = new Bundle();
            // The cast needs getLoadingreceiptShow to return an ArrayList at runtime; another List
            // type would throw ClassCastException.
            bundle.putStringArrayList("receiptImagList", (ArrayList<String>) detailBean.getLoadingreceiptShow());
            bundle.putString("orderId", detailBean.getOrdercode());
            bundle.putInt("receiptStatus", detailBean.getLoadingreceiptstatus());
            // The receipt screen tells load from unload by receiptType 1 or 2. Load passes
            // firstpayment as the price, and "orderId" carries the order code while "id" carries
            // the record id.
            bundle.putInt("receiptType", 1);
            bundle.putString("receiptPhone", detailBean.getDriverPhone());
            bundle.putString("receiptPrice", String.valueOf(detailBean.getFirstpayment()));
            bundle.putString("id",detailBean.getId());
            wayBillDetailPresenter.startActivity(WayBillDetailActivity.this, WayBillReceiptActivity.class, bundle);
        }
    }

    //卸货收据
    @OnClick(R.id.ll_goods_unload_receipt_layout)
    @Override
    public void clickUnloadReceipt() {
        // Mirrors clickLoadReceipt for the arrival receipt: it checks the same image and status
        // guard, then sends receiptType 2 with arrivalpayment as the price.
        if(!ClickUtils.isFastClick())return;
        if (detailBean == null) return;
        if (detailBean.getArrivalreceiptShow() == null || detailBean.getArrivalreceiptShow().size() <= 0 || detailBean.getArrivalreceiptstatus() != ReceiptStatusEnum.APPROVE_NO.getType()) {
            return;
        }
        if(detailBean.getAbnormalstatus() == 1){
            ToastShow.toastShow(this,getString(R.string.way_bill_detail_error_order));
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("receiptImagList", (ArrayList<String>) detailBean.getArrivalreceiptShow());
            bundle.putString("orderId", detailBean.getOrdercode());
            bundle.putInt("receiptStatus", detailBean.getArrivalreceiptstatus());
            bundle.putInt("receiptType", 2);
            bundle.putString("receiptPhone", detailBean.getDriverPhone());
            bundle.putString("receiptPrice", String.valueOf(detailBean.getArrivalpayment()));
            bundle.putString("id",detailBean.getId());
            wayBillDetailPresenter.startActivity(WayBillDetailActivity.this, WayBillReceiptActivity.class, bundle);
        }
    }

    //协议
    @OnClick(R.id.tv_agreement_layout)
    @Override
    public void clickAgreement() {
        if(!ClickUtils.isFastClick())return;
        if (detailBean == null) return;
        // The URL is the configured app host followed by the protocol path and this order's id.
        // For example, a host "H/" and id "42" give "H/v1/getPubProtocol?id=42".
        String url = ApiConfig.getInstance().getAppHost() + "v1/getPubProtocol?id=" + detailBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("linkUrl", url);
        wayBillDetailPresenter.startActivity(WayBillDetailActivity.this, HtmlWebViewActivity.class, bundle);
    }

    /**
     * Reloads using the bean's id rather than orderId. Both confirm callbacks rely on detailBean
     * having been set by an earlier bindDatas.
     */
    @Override
    public void receivedGoodsBack() {//收货回调
        wayBillDetailPresenter.getWayBillDetail(detailBean.getId());
    }

    @Override
    public void receivedReceiptBack() {//卸货回执
        wayBillDetailPresenter.getWayBillDetail(detailBean.getId());
    }

    /**
     * For third-party payment, nothing is sent while either receipt is still APPROVE_NO. Together
     * with the enable rule in bindDatas, a received order goes through only when both receipts are
     * APPROVE_SUCCESS. Next, abnormalstatus 1 shows a toast. Otherwise ORDER_RECEIVE calls
     * receivedGoods, ORDER_UNLOD calls receivedReceipt, and any other status does nothing.
     */
    @OnClick(R.id.btn_submit)
    @Override
    public void clickSubmitBtn() {
        if (detailBean.getPaymentmethod() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            if(detailBean.getLoadingreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType() || detailBean.getArrivalreceiptstatus() == ReceiptStatusEnum.APPROVE_NO.getType()){
                ToastShow.toastShow(WayBillDetailActivity.this,"请先审核装货回执与卸货回执企业");
            } else {
                if(detailBean !=null && detailBean.getAbnormalstatus() == 1){
                    ToastShow.toastShow(this,getString(R.string.way_bill_detail_error_order));
                }  else if (detailBean != null && detailBean.getOrderstatus() == WayBillStatusEnum.ORDER_RECEIVE.getType()) {//已收货
                    // Both presenter calls take the order code, driver phone, tail payment as a
                    // string and the record id; their results come back through receivedGoodsBack
                    // or receivedReceiptBack.
                    wayBillDetailPresenter.receivedGoods(detailBean.getOrdercode(), detailBean.getDriverPhone(), String.valueOf(detailBean.getTailpayment()), detailBean.getId());
                } else if (detailBean != null && detailBean.getOrderstatus() == WayBillStatusEnum.ORDER_UNLOD.getType()) {//已卸货
                    wayBillDetailPresenter.receivedReceipt(detailBean.getOrdercode(), detailBean.getDriverPhone(), String.valueOf(detailBean.getTailpayment()), detailBean.getId());
                }
            }
        } else {
            // Without third-party payment, the receipt gate is skipped, and the abnormal check and
            // status dispatch run directly.
            if(detailBean !=null && detailBean.getAbnormalstatus() == 1){
                ToastShow.toastShow(this,getString(R.string.way_bill_detail_error_order));
            } else if (detailBean != null && detailBean.getOrderstatus() == WayBillStatusEnum.ORDER_RECEIVE.getType()) {//已收货
                wayBillDetailPresenter.receivedGoods(detailBean.getOrdercode(), detailBean.getDriverPhone(), String.valueOf(detailBean.getTailpayment()), detailBean.getId());
            } else if (detailBean != null && detailBean.getOrderstatus() == WayBillStatusEnum.ORDER_UNLOD.getType()) {//已卸货
                wayBillDetailPresenter.receivedReceipt(detailBean.getOrdercode(), detailBean.getDriverPhone(), String.valueOf(detailBean.getTailpayment()), detailBean.getId());
            }
        }

    }

    /**
     * The menu shows only the contact-customer entry. Tapping it asks the presenter for the
     * service phone and closes the popup.
     */
    public void initRightMenu() {
        popupMenuOrderDetail = new PopupMenuOrderDetail(this);
        popupMenuOrderDetail.showContactCustomerBtn(true);
        popupMenuOrderDetail.setContactCustomerListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wayBillDetailPresenter.getServicePhone(WayBillDetailActivity.this);
                popupMenuOrderDetail.dismiss();
            }
        });
    }

    /**
     * The superclass handles the event first. Events arriving while the activity is finishing, and
     * null events, are dropped. A detail-refresh event always reloads orderId, while a push status
     * event reloads only when its id equals orderId.
     */
    @Override
    public void getMsgEvent(BaseEvent baseEvent) {
        super.getMsgEvent(baseEvent);
        if(this.isFinishing())return;
        if(baseEvent == null)return;
        if(baseEvent.getType() == IEventBusType.WAY_BILL_DETAIL_REFRESH){
            wayBillDetailPresenter.getWayBillDetail(orderId);
        } else if(baseEvent.getType() == IEventBusType.JPUSH_WAY_BILL_STATUS){
            if (wayBillDetailPresenter == null)return;
            if(orderId.equals(baseEvent.getId()))
             wayBillDetailPresenter.getWayBillDetail(orderId);
        }
    }

    /**
     * Replaces the default back handling without calling super. It posts a list refresh event with
     * an empty id, so the waybill list reloads with any status changed here, and then finishes.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BaseEvent(IEventBusType.WAY_BILL_LIST_REFRESH, ""));
        finish();
    }
}
