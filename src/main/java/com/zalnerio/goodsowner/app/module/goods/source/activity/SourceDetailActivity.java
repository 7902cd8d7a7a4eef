/*
 * Shows one goods-source order's details and offers only the actions its status allows. intDatas
 * reads the "orderStatus" and "orderId" extras, creates a detail presenter and an operation
 * presenter with this activity as their view, and requests the order detail. bindDatas takes the
 * loaded bean, stores it in detailBean, fills the text views and then calls setBottomLayout to
 * choose the bottom buttons and their listeners. Close, delete and republish go through the
 * operation presenter, and its success callbacks post EventBus events so that list screens refresh
 * before this screen finishes. EventBus messages can send this screen back after payment or reload
 * it when a driver takes the order.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceDetailPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceOperationPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.SourceDetailPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.SourceOperationPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceDetailView;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceOperationView;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillMapActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.SourceStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.DateUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.event.GoodEditEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GoodsMapParam;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 货源详情
 */
public class SourceDetailActivity extends CommonActivity implements ISourceDetailView, ISourceOperationView {
    @BindView(R.id.tv_goods_address_start)
    TextView tv_goods_address_start;
    @BindView(R.id.tv_goods_address_end)
    TextView tv_goods_address_end;
    @BindView(R.id.tv_goods_time)
    TextView tv_goods_time;
    @BindView(R.id.tv_goods_load_time)
    TextView tv_goods_load_time;

    @BindView(R.id.tv_goods_unload_time)
    TextView tv_goods_unload_time;

    @BindView(R.id.tv_freight_price_value)
    TextView tv_freight_price_value;
    @BindView(R.id.tv_info_price_name)
    TextView tv_info_price_name;
    @BindView(R.id.ll_bottom_button)
    LinearLayout ll_bottom_button;
    @BindView(R.id.tv_info_price_value)
    TextView tv_info_price_value;
    @BindView(R.id.tv_pay_method_value)
    TextView tv_pay_method_value;

    @BindView(R.id.tv_goods_type_value)
    TextView tv_goods_type_value;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_weight_value)
    TextView tv_goods_weight_value;

    @BindView(R.id.tv_goods_load_tag_value)
    TextView tv_goods_load_tag_value;

    @BindView(R.id.tv_use_car_type)
    TextView tv_use_car_type;
    @BindView(R.id.tv_goods_car_length)
    TextView tv_goods_car_length;
    @BindView(R.id.tv_goods_car_model)
    TextView tv_goods_car_model;
    @BindView(R.id.tv_goods_pack_value)
    TextView tv_goods_pack_value;
    @BindView(R.id.tv_needs_rep_value)
    TextView tv_needs_rep_value;
    @BindView(R.id.tv_goods_remark_value)
    TextView tv_goods_remark_value;
    @BindView(R.id.ll_driver_info_layout)
    LinearLayout ll_driver_info_layout;
    @BindView(R.id.iv_driver_img)
    SimpleDraweeView iv_driver_img;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.car_tag_value)
    TextView car_tag_value;
    @BindView(R.id.tv_car_info_value)
    TextView tv_car_info_value;
    @BindView(R.id.tv_location_info_value)
    TextView tv_location_info_value;
    @BindView(R.id.tv_location_btn)
    TextView tv_location_btn;
    @BindView(R.id.tv_call_phone_btn)
    TextView tv_call_phone_btn;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;

    /**
     * Null until bindDatas runs, and set to null again if bindDatas gets null; the button handlers
     * and success callbacks read it.
     */
    private GoodsDetailBean detailBean;
    private SourceDetailPresenter sourceDetailPresenter;
    private SourceOperationPresenter sourceOperationPresenter;
    /**
     * The status passed in by the caller, defaulting to 0. It is used only by the close dialog,
     * while the layout uses the bean's supplystatus.
     */
    private int status;
    /**
     * Order id from the extras, used for detail requests and for the close, delete and republish
     * calls; other paths use detailBean.getId() instead.
     */
    private String orderId;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_source_detail;
    }

    @Override
    protected void intDatas() {
        status = getIntent().getIntExtra("orderStatus", 0);
        orderId = getIntent().getStringExtra("orderId");
        commonTitle.init(getString(R.string.goods_detail_title), true);
        sourceDetailPresenter = new SourceDetailPresenterImpl(this, this);
        sourceOperationPresenter = new SourceOperationPresenterImpl(this, this);
        sourceDetailPresenter.getOrderDetail(orderId);
        // Keeps the bottom bar hidden until details arrive; bindDatas makes it visible again for a
        // non-null bean.
        ll_bottom_button.setVisibility(View.GONE);
    }

    @Override
    public void bindDatas(GoodsDetailBean bean) {
        detailBean = bean;
        // A null bean leaves the views as they were, although detailBean is still overwritten with
        // null.
        if (null != bean) {
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_goods_address_start.setText(bean.getLoadDetailAddress());
            tv_goods_address_end.setText(bean.getUnLoadDetailAddress());
            tv_goods_time.setText(bean.getCreatetimeShow());
            // An empty loaddate gives blank text. Otherwise the string is parsed as a long,
            // formatted as yyyy-MM-dd, and the load-time text is added after a space.
            tv_goods_load_time.setText(CommonUtils.isEmpty(bean.getLoaddate()) ? "" : DateUtils.formatDate(Long.valueOf(bean.getLoaddate()), "yyyy-MM-dd") + " " + bean.getLoadtimeStr());
            tv_goods_unload_time.setText(CommonUtils.isEmpty(bean.getUnloaddate()) ? "" : DateUtils.formatDate(Long.valueOf(bean.getUnloaddate()), "yyyy-MM-dd"));
            tv_freight_price_value.setText(bean.getFreightquoteStr() + "元");
            // The service-fee label and value are shown only for a positive fee; a fee of 0, for
            // example, hides both of them.
            if (bean.getServicefeeInt()>0){
                tv_info_price_name.setVisibility(View.VISIBLE);
                tv_info_price_value.setVisibility(View.VISIBLE);
                tv_info_price_value.setText(bean.getServicefeeInt() + "元");
            }else {
                tv_info_price_name.setVisibility(View.GONE);
                tv_info_price_value.setVisibility(View.GONE);
            }

            tv_pay_method_value.setText(sourceDetailPresenter.getDetailPayInfo(bean));
            tv_goods_type_value.setText(bean.getGoodstype());
            tv_goods_name.setText(bean.getGoodsname());
            tv_goods_weight_value.setText(GoodsInfoFormatManager.getWeightVolumeCountStr(bean.getGoodsweight(), bean.getGoodsvolume(), bean.getGoodscount()));
            tv_goods_load_tag_value.setText(bean.getLoadtag());
            tv_use_car_type.setText(GoodsInfoFormatManager.getuseCarValue(bean.getUsetype()));
            tv_goods_car_length.setText(bean.getVehiclelength() + "米");
            tv_goods_car_model.setText(bean.getVehiclemodel());
            tv_goods_pack_value.setText(bean.getGoodspack());
            tv_needs_rep_value.setText(bean.getIsneedreceiptStr());
            tv_goods_remark_value.setText(bean.getRemarks());

            // The driver block is filled only for the ORDER_RECEIVER status; setBottomLayout then
            // sets its visibility again.
            if (bean.getSupplystatus() == SourceStatusEnum.ORDER_RECEIVER.getType()) {
                ll_driver_info_layout.setVisibility(View.VISIBLE);
                if (!CommonUtils.isEmpty(bean.getHeadportrait())) {
                    iv_driver_img.setImageURI(bean.getHeadportrait());
                }
                tv_driver_name.setText(CommonUtils.isEmpty(bean.getDriverName()) ? "" : bean.getDriverName());
                tv_car_info_value.setText(bean.getPlateno() + " " + bean.getVehiclelength() + "米/" + bean.getVehiclemodel());
                tv_location_info_value.setText(bean.getOrdertimeShow() + " 定位:" + bean.getLocationcity());
            } else {
                ll_driver_info_layout.setVisibility(View.GONE);
            }
            // Called last because setBottomLayout reads detailBean, which must already hold this
            // bean.
            setBottomLayout(bean.getSupplystatus(), bean.getSourceHistoricalStatus());
        }
    }


    @Override
    @OnClick(R.id.tv_location_btn)
    public void locationDriver() {
        Bundle bundle = new Bundle();
        GoodsMapParam param = new GoodsMapParam();
        // Passes the driver's coordinates from the loaded detail to WayBillMapActivity as a
        // serializable under "goods_map_info".
        param.setType(1);
        param.setDriverLon(detailBean.getLocationtlongitude());
        param.setDriverLat(detailBean.getLocationlatitude());
        bundle.putSerializable("goods_map_info", param);
        sourceDetailPresenter.startActivity(this, WayBillMapActivity.class, bundle);
    }

    @Override
    @OnClick(R.id.tv_call_phone_btn)
    public void callDriver() {
        if (null != detailBean) {
            // Nothing happens before any detail has loaded, and a missing phone number is passed
            // as an empty string.
            AppDialogManager.getInstance().callPhone(this, CommonUtils.isEmpty(detailBean.getPhone()) ? "" : detailBean.getPhone());
        }
    }

    /**
     * 设置底部布局信息
     *
     * @param status
     */
    public void setBottomLayout(int status, int oldStatus) {
        // Resets the title to its plain form with back navigation; only the ORDER_CLOSE branch
        // initialises it again with an edit action.
        commonTitle.init(getString(R.string.goods_detail_title), true);
        ll_driver_info_layout.setVisibility(View.GONE);
        // Chooses the buttons by status: publish offers sending to a driver, receiver may offer
        // payment, close offers delete and republish, and any other status hides the bottom bar.
        if (status == SourceStatusEnum.ORDER_PUBLISH.getType()) {
            btn_left.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.GONE);
            btn_left.setText(getString(R.string.btn_orders_send_to_driver));
            btn_right.setText(getString(R.string.btn_orders_close));

            //发送给司机
            setSendToDriverListener(btn_left);

            setCloseListener(btn_right);
        } else if (status == SourceStatusEnum.ORDER_RECEIVER.getType()) {
            ll_driver_info_layout.setVisibility(View.VISIBLE);
            // The pay button is offered only when shipperpaystatus and paymenttype are both 0.
            if (detailBean.getShipperpaystatus() == 0 && detailBean.getPaymenttype() == 0) {
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.GONE);
                btn_left.setText(getString(R.string.btn_pay));
                btn_right.setText(getString(R.string.btn_orders_close));

                //去支付
                setPayListener(btn_left);
                //关闭
                setCloseListener(btn_right);
            } else {
                btn_right.setVisibility(View.GONE);
                btn_left.setVisibility(View.GONE);
                btn_left.setText(getString(R.string.btn_orders_close));

                //货单关闭
                setCloseListener(btn_left);
            }
        } else if (status == SourceStatusEnum.ORDER_CLOSE.getType()) {
            btn_right.setVisibility(View.VISIBLE);
            btn_left.setText(getString(R.string.btn_delete_value));

            // An oldStatus of 0 shows the delete button. Any other value makes it INVISIBLE, so it
            // still takes up layout space and the republish button stays where it is.
            if (oldStatus == 0) {
                btn_left.setVisibility(View.VISIBLE);
            } else {
                btn_left.setVisibility(View.INVISIBLE);
            }
            btn_right.setText(getString(R.string.btn_republish_orders));

            //删除
            setDelListener(btn_left);

            //重新发布
            setAgainListener(btn_right);

            //编辑
            commonTitle.init(getString(R.string.goods_detail_title), true, getString(R.string.btn_edit),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != detailBean && null != detailBean.getId()) {
                                // Posts an edit event with code 3 and this order's id, then
                                // finishes; the editing itself happens wherever that event is
                                // received.
                                GoodEditEvent goodEditEvent = new GoodEditEvent(3, "", detailBean.getId());
                                EventBus.getDefault().post(goodEditEvent);
                                finish();
                            }
                        }
                    });
        } else {
            ll_bottom_button.setVisibility(View.GONE);
        }
    }


    @Override
    public void deleSuccessBack(String deleId) {
        // Posts two events: one with code 11 carrying the deleted id, and a close-list refresh.
        // The screen then finishes because its order no longer exists.
        EventBus.getDefault().post(new GoodEditEvent(11, "", deleId));
        EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_CLOSE_REFRESH, "删除"));
        finish();
    }

    @Override
    public void closeSuccessBack() {
        // The refresh event depends on the status the loaded detail had: publish refreshes the
        // publish list and receiver refreshes the receive list. Any other status posts nothing,
        // but the screen still finishes.
        if (detailBean.getSupplystatus() == SourceStatusEnum.ORDER_PUBLISH.getType()) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_PUBLISH_REFRESH, "关闭"));
        } else if (detailBean.getSupplystatus() == SourceStatusEnum.ORDER_RECEIVER.getType()) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_RECEIVE_REFRESH, "关闭"));
        }
        finish();
    }

    @Override
    public void againSuccessBack() {
        // Republishing posts a refresh only when the loaded order was closed.
        if (detailBean.getSupplystatus() == SourceStatusEnum.ORDER_CLOSE.getType()) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.MY_SOURCE_FRAGMENT, "重发"));
        }
        finish();
    }

    /**
     * 发送给司机
     *
     * @param sendBtn
     */
    public void setSendToDriverListener(Button sendBtn) {
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends the loaded detail's id, not the extra, as "orderId" to the driver search
                // screen.
                bundle.putString("orderId", detailBean.getId());
                sourceDetailPresenter.startActivity(SourceDetailActivity.this, SearchDriverListActivity.class, bundle);
            }
        });
    }

    /**
     * 操作关闭
     *
     * @param closeBtn
     */
    public void setCloseListener(Button closeBtn) {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close dialog gets the status from the extras along with the driver's pay
                // status and the order code from the detail.
                sourceOperationPresenter.showCloseSourceDialog(orderId, status, detailBean.getDriverpaystatus(), detailBean.getCode());
            }
        });
    }

    /**
     * 去支付
     *
     * @param payBtn
     */
    public void setPayListener(Button payBtn) {
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a detail with an id has loaded.
                if (null != detailBean && null != detailBean.getId()) {
                    Intent intent = new Intent(SourceDetailActivity.this, PayGoodsActivity.class);
                    // PayGoodsActivity receives the freight text, type 2 and the order id.
                    intent.putExtra("freightPrice", detailBean.getFreightquoteStr());
                    intent.putExtra("type", 2);
                    intent.putExtra("orderId", detailBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 删除
     *
     * @param delBtn
     */
    public void setDelListener(Button delBtn) {
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceOperationPresenter.showDelSourceDialog(orderId);
            }
        });
    }

    /**
     * 再次发布
     *
     * @param againBtn
     */
    public void setAgainListener(Button againBtn) {
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceOperationPresenter.againSource(orderId);
            }
        });
    }

    @Override
    public void getMsgEvent(BaseEvent event) {
        // Events that arrive while the activity is finishing, or null events, are ignored.
        if (isFinishing() || null == event) {
            return;
        }
        // After payment returns here, the receive list is told to refresh and this screen closes.
        if (event.getType() == IEventBusType.PAY_BACK_TO_SOURCE_DETAIL) {
            EventBus.getDefault().post(new BaseEvent(IEventBusType.SOURCE_RECEIVE_REFRESH, "支付成功"));
            finish();
        }else if (event.getType()== IEventBusType.JPUSH_ORDER_RECEIVED){
            if (null!=sourceDetailPresenter&&null!=detailBean){
                // Reloads only when the shown detail still has supplystatus 0 and the pushed
                // event's id matches this screen's orderId. Pushes for other orders, or for an
                // order already past that status, are ignored.
                if (detailBean.getSupplystatus()==0){
                    if (orderId.equals(event.getId())){
                        sourceDetailPresenter.getOrderDetail(orderId);
                    }
                }
            }
        }
    }
}
