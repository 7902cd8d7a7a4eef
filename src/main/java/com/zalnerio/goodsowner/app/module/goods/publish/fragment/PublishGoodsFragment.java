/*
 * Runs a goods-publishing form in which one draft, goodsDetailBean, collects the user's choices.
 * Click handlers ask the presenter to open a picker or an input. The presenter answers through the
 * …Back view methods, which write the choice into the bean, update the label and call
 * setSubmitBtnStyle to re-check whether submitting is allowed. An EventBus edit event asks the
 * presenter for an existing supply, and getGoodsDetailSuccess replaces the bean and refills every
 * view through bindDatas. A successful submit resets the bean and the views the same way and may
 * show a tip dialog that a default SharedPreferences flag turns off. lazyLoad creates the
 * presenter that every handler uses, so it has to run before any of them.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jonah.util.LogUtil;
import com.zalnerio.goodsowner.app.module.goods.publish.presenter.PublishGoodsPresenter;
import com.zalnerio.goodsowner.app.module.goods.publish.presenter.impl.PublishGoodsPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.publish.view.IPublishGoodsView;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsDeliveryMethodPopu;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.core.common.base.fragment.CommonLazyFragment;
import com.zalnerio.goodsowner.core.common.base.manager.AddressManager;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.bean.event.GoodEditEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DeliveryMethodBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishGoodsFragment extends CommonLazyFragment implements IPublishGoodsView {

    @BindView(R.id.tv_publish_start_address)
    TextView tv_publish_start_address;
    @BindView(R.id.tv_publish_end_address)
    TextView tv_publish_end_address;
    @BindView(R.id.tv_publish_start_time)
    TextView tv_publish_start_time;
    @BindView(R.id.tv_publish_end_time)
    TextView tv_publish_end_time;

    @BindView(R.id.tv_publish_goods_type)
    TextView tv_publish_goods_type;

    @BindView(R.id.tv_publish_goods_name)
    TextView tv_publish_goods_name;

    @BindView(R.id.tv_publish_goods_weight)
    TextView tv_publish_goods_weight;

    @BindView(R.id.tv_publish_car_type)
    TextView tv_publish_car_type;

    @BindView(R.id.tv_publish_delivery_fee)
    TextView tv_publish_delivery_fee;

    @BindView(R.id.tv_publish_freight_price)
    TextView tv_publish_freight_price;

    @BindView(R.id.tv_publish_pay_method)
    TextView tv_publish_pay_method;

    @BindView(R.id.tv_publish_delivery_method)
    TextView tv_publish_delivery_method;

    @BindView(R.id.tv_publish_delivery_fee_container)
    LinearLayout tv_publish_delivery_fee_container;

    @BindView(R.id.cbox_publish_receipt)
    CheckBox cbox_publish_receipt;

    @BindView(R.id.tv_publish_goods_remark)
    TextView tv_publish_goods_remark;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * 是否需要回单LinearLayout
     */
    @BindView(R.id.ll_need_receipt)
    LinearLayout ll_need_receipt;

    /**
     * 车辆温度
     */
    @BindView(R.id.ll_car_temperature)
    LinearLayout ll_car_temperature;

    /**
     * 车辆温度Value
     */
    @BindView(R.id.tv_car_temperature)
    EditText tv_car_temperature;

    /**
     * Static, so every instance of this fragment shares it; it is fetched from the first activity
     * that calls closeShowPwdTip or isShowPwdTip.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Checkbox inside the tip layout; if it is ticked when either tip button is pressed, the tip
     * is switched off in preferences.
     */
    private CheckBox cb;
    /**
     * Tip layout inflated once in lazyLoad and reused as the content of every tip dialog that
     * onCreateDialog builds.
     */
    private View dialog;

    /**
     * Assigned only in lazyLoad; click handlers, setSubmitBtnStyle and bindDatas dereference it.
     */
    private PublishGoodsPresenter publishGoodsPresenter;
    /**
     * The draft being edited; getGoodsDetailSuccess and submitSuccess replace it with a new
     * object, so keep no other reference to it.
     */
    private GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
    /**
     * Freight floor for the useType 0 submit path; a price exactly 100 passes, because compareTo
     * then returns 0.
     */
    private BigDecimal minPrice = new BigDecimal(100);
    /**
     * Starts at 0 and is changed by selectGoodsTypeBack and by loading a supply to edit. Until then
     * the delivery method picker stays disabled and submit takes the minimum price path.
     */
    private int useType;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_publish_goods;
    }

    @Override
    protected void lazyLoad() {
        // The presenter receives this view so it can report picker results through the …Back
        // methods.
        publishGoodsPresenter = new PublishGoodsPresenterImpl(getActivity(), this);
        // A non-zero verify status only shows the certification prompt and a toast; the rest of
        // loading still runs and the form stays usable.
        if (UserInfoBean.getVerifystatus() != 0) {
            showInfoDialog();
            ToastShow.toastShow(getActivity().getApplicationContext(), "企业信息未通过审核");
        }
        // Inflated without a parent so that onCreateDialog can set it as a dialog's content later.
        dialog = LayoutInflater.from(getActivity()).inflate(R.layout.release_goods_dialog, null);
        cb = (CheckBox) dialog.findViewById(R.id.cb_isShow);

        /*
        未选择支付方式时，支付方式置为-1
         */
        if (CommonUtils.isEmpty(tv_publish_pay_method.getText().toString())) {
            goodsDetailBean.setPaymentmethod(-1);
        }
        // Hides the delivery-fee row at start, the state that delivery method id 0 maps to.
        autoSet_tv_publish_delivery_fee_container_visible(0);
    }

    /**
     * 提示去完成企业认证
     */
    private void showInfoDialog() {
        // The positive button opens the enterprise info screen and the negative one only
        // dismisses; neither changes the verify status here.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示")
                .setMessage("去完成企业相关认证")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), EnterpriseInfoActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    @OnClick(R.id.tv_publish_start_address)
    public void selectStartAddress() {
        // The current load address is passed so the picker can start from it.
        AddressManager.selectAddressWithAllCity(getContext(), goodsDetailBean.getLoadprovinceStr(), goodsDetailBean.getLoadcityStr(), goodsDetailBean.getLoaddistrictStr(), new AddressManager.AddressBackListener() {

            @Override
            public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                // A city or county picked as "全部" is stored as an empty string, so a province-only
                // pick leaves the lower levels blank instead of holding that label.
                goodsDetailBean.setLoadprovince(province.getName());
                goodsDetailBean.setLoadcity(city.getName().equals("全部") ? "" : city
                        .getName());
                goodsDetailBean.setLoaddistrict(county.getName().equals("全部") ? ""
                        : county.getName());
                tv_publish_start_address.setText(AddressManager.getFormatAddress(goodsDetailBean.getLoadprovinceStr(), goodsDetailBean.getLoadcityStr(), goodsDetailBean.getLoaddistrictStr()));
                // Every picker callback ends here so the submit button follows the latest data.
                setSubmitBtnStyle();
            }
        });

    }

    @Override
    @OnClick(R.id.tv_publish_end_address)
    public void selectEndAddress() {
        AddressManager.selectAddressWithAllCity(getContext(), goodsDetailBean.getUnloadprovinceStr(), goodsDetailBean.getUnloadcityStr(), goodsDetailBean.getUnloaddistrictStr(), new AddressManager.AddressBackListener() {

            @Override
            public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                // Same "全部"-to-empty rule as the load address, applied to the unload fields.
                goodsDetailBean.setUnloadprovince(province.getName());
                goodsDetailBean.setUnloadcity(city.getName().equals("全部") ? "" : city.getName());
                goodsDetailBean.setUnloaddistrict(county.getName().equals("全部") ? ""
                        : county.getName());
                tv_publish_end_address.setText(AddressManager.getFormatAddress(goodsDetailBean.getUnloadprovinceStr(), goodsDetailBean.getUnloadcityStr(), goodsDetailBean.getUnloaddistrictStr()));
                setSubmitBtnStyle();
            }
        });
    }

    @Override
    @OnClick(R.id.tv_publish_start_time)
    public void selectStartTime() {
        // Current load date and time are passed in; the chosen values come back through
        // slectGoodsTimeBack.
        publishGoodsPresenter.showLoadTimePicker(tv_publish_start_time, goodsDetailBean.getLoaddate(), goodsDetailBean.getLoadtime());
    }

    @Override
    @OnClick(R.id.tv_publish_end_time)
    public void selectEndTime() {
        publishGoodsPresenter.showUnLoadTimePicker(tv_publish_end_time, goodsDetailBean.getUnloaddate(), goodsDetailBean.getUnloadtime());
    }

    @Override
    @OnClick(R.id.tv_publish_goods_type)
    public void selectGoodsType() {
        // Current selections are passed back in; usetype is sent as a string, which is "0" on a
        // fresh bean.
        publishGoodsPresenter.getGoodsType(goodsDetailBean.getLoadtagid(), String.valueOf(goodsDetailBean.getUsetype()), goodsDetailBean.getGoodstypeid(), goodsDetailBean.getGoodspack());
    }

    @Override
    @OnClick(R.id.tv_publish_goods_name)
    public void inputCompanyName() {
        // The name is kept only in the TextView; submitDatas and setSubmitBtnStyle copy its text
        // into the bean.
        publishGoodsPresenter.setCompayName(tv_publish_goods_name);
    }

    @Override
    @OnClick(R.id.tv_publish_goods_weight)
    public void inputGoodsWeight() {
        // Null weight or volume becomes an empty string before being handed over; count is passed
        // through unchanged.
        String weightStr = goodsDetailBean.getGoodsweight() != null ? goodsDetailBean.getGoodsweight() : "";
        String volumeStr = goodsDetailBean.getGoodsvolume() != null ? goodsDetailBean.getGoodsvolume() : "";
        publishGoodsPresenter.setWeightValue(weightStr, volumeStr, goodsDetailBean.getGoodscount());
    }

    @Override
    @OnClick(R.id.tv_publish_car_type)
    public void selectCarType() {
        publishGoodsPresenter.getCarType(goodsDetailBean.getVehiclemodel(), goodsDetailBean.getVehiclelength());
    }

    @Override
    @OnClick(R.id.tv_publish_freight_price)
    public void inputFreightPrice() {
        // The price is kept as text in this view and turned into a BigDecimal only when
        // setSubmitBtnStyle or submitDatas runs.
        publishGoodsPresenter.setFreightValue(tv_publish_freight_price);
    }

    @Override
    @OnClick(R.id.tv_publish_delivery_fee)
    public void input_tv_publish_delivery_fee() {
        // The fee text is read back later through toBigDecimal in setSubmitBtnStyle.
        publishGoodsPresenter.setDeliveryFeeValue(tv_publish_delivery_fee);
    }

    @Override
    @OnClick(R.id.tv_publish_pay_method)
    public void selectPayMethod() {
        // An empty label means nothing is chosen yet, so nulls go to the presenter instead of the
        // -1 placeholder that lazyLoad stored.
        if (CommonUtils.isEmpty(tv_publish_pay_method.getText().toString())) {
            publishGoodsPresenter.getPayMethod(tv_publish_pay_method, null, null, null, null);
        } else {
            publishGoodsPresenter.getPayMethod(tv_publish_pay_method, goodsDetailBean.getPaymentmethod(),
                    goodsDetailBean.getPaymenttype(),
                    goodsDetailBean.getPayer(),
                    goodsDetailBean.getUnloadtype());
        }

    }

    @OnClick(R.id.tv_publish_delivery_method)
    public void select_delivery_method() {
        // Ignored while useType is 0, that is, before a goods type is chosen and after a reset.
        if (useType != 0) {
            publishGoodsPresenter.getDeliveryMethod(tv_publish_delivery_method, goodsDetailBean.getDeliveryMethod());
        }
    }


    @Override
    public void selecDeliveryMethodBack(int deliveryMethodId, String deliveryMethodValue) {
        goodsDetailBean.setDeliveryMethod(deliveryMethodId);
        // The fee is parsed from the display value; a label that is not a whole number gives a
        // null fee.
        goodsDetailBean.setDeliveryFee(toBigDecimal(deliveryMethodValue));
        tv_publish_delivery_method.setText(deliveryMethodValue);
        // Shows or hides the fee row for this id before the button check re-reads the labels.
        autoSet_tv_publish_delivery_fee_container_visible(deliveryMethodId);
        setSubmitBtnStyle();
    }

    /**
     * Accepts whole numbers only: "30" gives 30, while "30.5", "", null or text make Long.valueOf
     * throw, and the method logs the trace and returns null.
     */
    public static BigDecimal toBigDecimal(String deliveryMethodValue) {
        BigDecimal result = null;
        try {
            Long temp = Long.valueOf(deliveryMethodValue);
            result = BigDecimal.valueOf(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("toBigDecimal:result:" + result);
        return result;
    }

    @Override
    @OnClick(R.id.cbox_publish_receipt)
    public void selectReceipt() {
        // Reads the checkbox after the click has toggled it, so 1 means ticked now.
        goodsDetailBean.setIsneedreceipt(cbox_publish_receipt.isChecked() ? 1 : 0);
    }

    @Override
    @OnClick(R.id.tv_publish_goods_remark)
    public void inputRemark() {
        publishGoodsPresenter.setRemark(tv_publish_goods_remark);
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void submitDatas() {
        // useType 0 enforces the freight floor; any other use type submits without a price check.
        if (useType == 0) {
            // On this path an empty price skips submission with no message.
            if (!CommonUtils.isEmpty(tv_publish_freight_price.getText().toString())) {
                // new BigDecimal throws on non-numeric text. "150" compares as 1 and passes;
                // "99.9" compares as -1 and shows the toast.
                BigDecimal tempPrice = new BigDecimal(tv_publish_freight_price.getText().toString());
                if (tempPrice.compareTo(minPrice) != -1) {
                    goodsDetailBean.setFreightquote(!CommonUtils.isEmpty(tv_publish_freight_price.getText().toString()) ? new BigDecimal(tv_publish_freight_price.getText().toString()) : null);
                    goodsDetailBean.setGoodsname(tv_publish_goods_name.getText().toString());
                    goodsDetailBean.setRemarks(tv_publish_goods_remark.getText().toString());
                    // An empty temperature is stored as 0; Integer.valueOf throws on text that is
                    // not an integer.
                    goodsDetailBean.setCentigrade(CommonUtils.isEmpty(tv_car_temperature.getText().toString()) ? 0 : Integer.valueOf(tv_car_temperature.getText().toString()));
                    // checkDate decides whether submission goes ahead; any message is left to the
                    // presenter.
                    if (publishGoodsPresenter.checkDate(goodsDetailBean.getLoaddate(), goodsDetailBean.getLoadtimeStr(), goodsDetailBean.getUnloaddate())) {
                        publishGoodsPresenter.submit(goodsDetailBean);
                    }
                } else {
                    ToastShow.toastShow(getActivity().getApplicationContext(), "整车货运费不可低于100");
                }
            }
        } else {
            // Same copying as the floor path, but with no price check, so freightquote may be null
            // here.
            goodsDetailBean.setFreightquote(!CommonUtils.isEmpty(tv_publish_freight_price.getText().toString()) ? new BigDecimal(tv_publish_freight_price.getText().toString()) : null);
            goodsDetailBean.setGoodsname(tv_publish_goods_name.getText().toString());
            goodsDetailBean.setRemarks(tv_publish_goods_remark.getText().toString());
            goodsDetailBean.setCentigrade(!CommonUtils.isEmpty(tv_car_temperature.getText().toString()) ? Integer.valueOf(tv_car_temperature.getText().toString()) : 0);
            if (publishGoodsPresenter.checkDate(goodsDetailBean.getLoaddate(), goodsDetailBean.getLoadtimeStr(), goodsDetailBean.getUnloaddate())) {
                publishGoodsPresenter.submit(goodsDetailBean);
            }
        }
    }

    @Override
    public void selecPayMethodBack(int paymenthod, int online, int payer, int unload) {
        goodsDetailBean.setPaymentmethod(paymenthod);
        goodsDetailBean.setPaymenttype(online);
        goodsDetailBean.setPayer(payer);
        goodsDetailBean.setUnloadtype(unload);
        // Only PAY_THREE_TYPE shows the receipt row and forces the flag to 1 with the box ticked;
        // any other method hides the row and resets the flag to 0.
        if (paymenthod == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
            ll_need_receipt.setVisibility(View.VISIBLE);
            cbox_publish_receipt.setChecked(true);
            goodsDetailBean.setIsneedreceipt(1);
        } else {
            ll_need_receipt.setVisibility(View.GONE);
            goodsDetailBean.setIsneedreceipt(0);
        }
        setSubmitBtnStyle();
    }

    @Override
    public void slectGoodsTimeBack(String setDate, String setTime, int loadOrUnload) {
        // Flag 0 stores load date and time; any other value stores unload.
        if (loadOrUnload == 0) {
            goodsDetailBean.setLoaddate(setDate);
            goodsDetailBean.setLoadtime(setTime);
        } else {
            goodsDetailBean.setUnloaddate(setDate);
            goodsDetailBean.setUnloadtime(setTime);
        }
        setSubmitBtnStyle();
    }

    @Override
    public void selectGoodsTypeBack(GoodsTypeBean loadTag, GoodsTypeBean useType, GoodsTypeBean goodType, GoodsTypeBean goodPackaging) {
        // Load tag and goods type keep both value and id; packaging keeps only its value.
        goodsDetailBean.setLoadtag(loadTag.getValue());
        goodsDetailBean.setLoadtagid(loadTag.getId());
        // parseInt throws if the use-type id is not numeric.
        goodsDetailBean.setUsetype(Integer.parseInt(useType.getId()));
        goodsDetailBean.setGoodstypeid(goodType.getId());
        goodsDetailBean.setGoodstype(goodType.getValue());
        goodsDetailBean.setGoodspack(goodPackaging.getValue());
        // The label joins the four values with single spaces.
        tv_publish_goods_type.setText(loadTag.getValue() + " " + useType.getValue() + " " + goodType.getValue() + " " + goodPackaging.getValue());
        // Mirrors the bean's usetype into the field; a non-zero value enables the delivery picker
        // and the submit path without the price floor.
        this.useType = Integer.parseInt(useType.getId());
        setSubmitBtnStyle();
    }

    @Override
    public void selectCarTypeBack(GoodsTypeBean carType, GoodsTypeBean carLength) {
        goodsDetailBean.setVehiclemodel(carType.getValue());
        goodsDetailBean.setVehiclelength(carLength.getValue());
        // The length gets "米" appended, so a value "4.2" shows as "4.2米" after the model.
        tv_publish_car_type.setText(carType.getValue() + " " + carLength.getValue() + "米");
        // Only the model "冷藏" shows the temperature row; hiding it leaves the typed text, which
        // submitDatas reads whatever the row's visibility.
        if (carType.getValue().equals("冷藏")) {
            ll_car_temperature.setVisibility(View.VISIBLE);
        } else {
            ll_car_temperature.setVisibility(View.GONE);
        }
        setSubmitBtnStyle();
    }

    @Override
    public void inputGoodsWeightBack(String weight, String volume, String number) {
        goodsDetailBean.setGoodsweight(weight);
        goodsDetailBean.setGoodsvolume(volume);
        goodsDetailBean.setGoodscount(number);
        // The label is built from the stored values, not from the raw arguments.
        tv_publish_goods_weight.setText(GoodsInfoFormatManager.getWeightVolumeCountStr(goodsDetailBean.getGoodsweight(), goodsDetailBean.getGoodsvolume(), goodsDetailBean.getGoodscount()));
        setSubmitBtnStyle();
    }

    @Override
    public void setSubmitBtnStyle() {
        // Copies the text-only fields into the bean before validating, since no callback stores
        // them; non-numeric price text makes new BigDecimal throw.
        goodsDetailBean.setFreightquote(CommonUtils.isEmpty(tv_publish_freight_price.getText().toString()) ? null : new BigDecimal(tv_publish_freight_price.getText().toString()));
        goodsDetailBean.setGoodsname(tv_publish_goods_name.getText().toString());
        goodsDetailBean.setRemarks(tv_publish_goods_remark.getText().toString());

        // Delivery method and fee are re-derived from the labels, overwriting what
        // selecDeliveryMethodBack stored; the id is found by the displayed text.
        goodsDetailBean.setDeliveryMethod(GoodsDeliveryMethodPopu.getDeliveryMethodIdByValue(tv_publish_delivery_method.getText().toString()));
        goodsDetailBean.setDeliveryFee(toBigDecimal(tv_publish_delivery_fee.getText().toString()));
        // The button is enabled exactly when checkSubmitValue accepts the bean.
        if (publishGoodsPresenter.checkSubmitValue(goodsDetailBean)) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Delivered on the main thread, so the presenter calls it triggers can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editEvent(GoodEditEvent event) {
        if (event != null) {
            // An edit event with a non-null id loads that supply; the result arrives in
            // getGoodsDetailSuccess.
            if (event.getType() == IEventBusType.GOOD_SOURCE_EDIT) {
                if (event.getGoodId() != null) {
                    publishGoodsPresenter.getGoodsDetail(event.getGoodId());
                }
            } else if (event.getType() == IEventBusType.GOOD_SOURCE_EDIT_DELETE) {
                if (goodsDetailBean != null && !CommonUtils.isEmpty(goodsDetailBean.getId())) {
                    if (goodsDetailBean.getId().equals(event.getGoodId())) {
                        goodsDetailBean.setId("");
                    }
                }
            }
        }
    }

    /**
     * null resets every view to its empty or default state; otherwise fills views from data.
     * Writes views only, so callers set goodsDetailBean themselves.
     */
    public void bindDatas(GoodsDetailBean data) {
        tv_publish_start_address.setText(data == null ? "" : GoodsInfoFormatManager.getListItemAddress(data.getLoadprovinceStr(), data.getLoadcityStr(), data.getLoaddistrictStr()));
        tv_publish_end_address.setText(data == null ? "" : GoodsInfoFormatManager.getListItemAddress(data.getUnloadprovinceStr(), data.getUnloadcityStr(), data.getUnloaddistrictStr()));
        // Date and time are joined with one space, for example "2020-01-02 08:00".
        tv_publish_start_time.setText(data == null ? "" : data.getLoaddate() + " " + data.getLoadtime());
        tv_publish_end_time.setText(data == null ? "" : data.getUnloaddate() + " " + data.getUnloadtime());
        tv_publish_goods_type.setText(data == null ? "" : GoodsInfoFormatManager.getGoodsTypeInfoStr(data.getLoadtag(), data.getUsetype(), data.getGoodstype(), data.getGoodspack()));
        tv_publish_goods_name.setText(data == null ? "" : data.getGoodsname());
        tv_publish_goods_weight.setText(data == null ? "" : GoodsInfoFormatManager.getWeightVolumeCountStr(data.getGoodsweight(), data.getGoodsvolume(), data.getGoodscount()));
        tv_publish_car_type.setText(data == null ? "" : GoodsInfoFormatManager.getCarModelAndLengthStr(data.getVehiclemodel(), data.getVehiclelength()));
        tv_publish_freight_price.setText(data == null ? "" : data.getFreightquoteStr());
        tv_publish_pay_method.setText(data == null ? "" : GoodsInfoFormatManager.getGoodsPayInfo(data.getPaymentmethod(), data.getPaymenttype(), data.getPayer(), data.getUnloadtype()));
        tv_publish_goods_remark.setText(data == null ? "" : data.getRemarks());
        // Same rule as selecPayMethodBack: the receipt row shows only for PAY_THREE_TYPE.
        ll_need_receipt.setVisibility(data == null ? View.GONE : (data.getPaymentmethod() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType() ? View.VISIBLE : View.GONE));
        cbox_publish_receipt.setChecked(data == null ? false : data.getIsneedreceipt() == 1);

        // The temperature is cleared on reset and restored from the order when one is loaded.
        tv_car_temperature.setText(data == null || data.getCentigrade() == null ? null : String.valueOf(data.getCentigrade()));
        // Calling equals on the literal keeps a null vehicle model from throwing.
        ll_car_temperature.setVisibility(data != null && "冷藏".equals(data.getVehiclemodel()) ? View.VISIBLE : View.GONE);

        if (data == null) {
            // A reset shows the "自提" label and clears the fee.
            tv_publish_delivery_method.setText("自提");
            tv_publish_delivery_fee.setText("");
        } else {
            // The label is looked up from the stored delivery method id.
            tv_publish_delivery_method.setText(GoodsDeliveryMethodPopu.getDeliveryMethodValueById(Integer.valueOf
                    (data.getDeliveryMethod())));
            tv_publish_delivery_fee.setText(String.valueOf(data.getDeliveryFeeStr()));
        }

        // Fee-row visibility follows the id of the default method on reset, otherwise the id of
        // the method stored on data.
        if (data == null) {
            DeliveryMethodBean gdmp = GoodsDeliveryMethodPopu.getDefaultDeliveryMethod();
            autoSet_tv_publish_delivery_fee_container_visible(gdmp.getId());
        } else {
            DeliveryMethodBean gdmp = GoodsDeliveryMethodPopu.getDeliveryMethod(data.getDeliveryMethod());
            autoSet_tv_publish_delivery_fee_container_visible(gdmp.getId());
        }
        // Validates goodsDetailBean, not data, which is why both callers assign the bean before
        // calling.
        if (publishGoodsPresenter.checkSubmitValue(goodsDetailBean)) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Only id 0 hides the fee row; every other id, negatives included, shows it.
     */
    protected void autoSet_tv_publish_delivery_fee_container_visible(int deliveryMethodId) {
        if (deliveryMethodId == 0) {
            tv_publish_delivery_fee_container.setVisibility(View.GONE);
        } else {
            tv_publish_delivery_fee_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitSuccess() {
        // The new draft repeats lazyLoad's -1 payment placeholder, clears the quantities and sets
        // delivery method 0.
        goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setPaymentmethod(-1);
        goodsDetailBean.setGoodscount(null);
        goodsDetailBean.setGoodsweight(null);
        goodsDetailBean.setGoodsvolume(null);
        goodsDetailBean.setDeliveryMethod(0);
        // Resetting useType disables the delivery picker and brings back the price-floor submit
        // path.
        useType = 0;
        bindDatas(null);

        // The tip follows each successful submit until the flag has been turned off.
        if (isShowPwdTip()) {
            showDialog(0);
        }
    }

    @Override
    public void getGoodsDetailSuccess(GoodsDetailBean data) {
        // The loaded object becomes the draft; its dates are reformatted before binding, so the
        // labels and later checkDate calls use the formatted values.
        goodsDetailBean = data;
        // Copied so the delivery picker and submit path follow the loaded supply's use type.
        useType = data.getUsetype();
        goodsDetailBean.setLoaddate(GoodsInfoFormatManager.loaddateFormat(data.getLoaddate()));
        goodsDetailBean.setUnloaddate(GoodsInfoFormatManager.loaddateFormat(data.getUnloaddate()));
        bindDatas(goodsDetailBean);
    }

    /**
     * 发布成功后的提示框
     */
    protected Dialog onCreateDialog(int id) {
        // Only id 0 builds a dialog; any other id returns null.
        Dialog dialog1 = null;
        switch (id) {
            case 0:
                // The shared view may still sit in an earlier dialog's container, and Android
                // refuses to add a view that already has a parent.
                ViewGroup vp = (ViewGroup) dialog.getParent();
                if (vp != null)
                    vp.removeAllViews();
                dialog1 = new AlertDialog.Builder(getActivity())
                        .setView(dialog).setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Returning true consumes the search key; every other key falls
                                // through to default handling.
                                if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                                    return true;
                                }
                                return false;
                            }
                        })
                        .setTitle("提示：")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both branches call removeDialog(0); a ticked box also stores the
                                // tip-off flag.
                                if (cb.isChecked()) {
                                    removeDialog(0);
                                    closeShowPwdTip();
                                } else {
                                    removeDialog(0);
                                }
                                // Only the confirm button posts this event; cancel does not.
                                GoodEditEvent goodEditEvent = new GoodEditEvent(118, "", null);
                                EventBus.getDefault().post(goodEditEvent);
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cb.isChecked()) {
                                    removeDialog(0);
                                    closeShowPwdTip();
                                } else {
                                    removeDialog(0);
                                }
                            }
                        }).create();
                break;

        }
        return dialog1;
    }

    private void showDialog(int id) {
        // The id argument is not used; each call builds a new dialog through onCreateDialog(0).
        this.onCreateDialog(0).show();
    }

    private void removeDialog(int id) {
        // The id argument is not used; each call builds a new dialog through onCreateDialog(0) and
        // dismisses that one.
        this.onCreateDialog(0).dismiss();
    }

    private static final String KEY_IS_SHOW_PWD_TIP = "KISPT";

    public boolean closeShowPwdTip() {
        // Fetched lazily from the current activity, then kept in the static field.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_IS_SHOW_PWD_TIP, false);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public boolean isShowPwdTip() {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        // Defaults to true, so the tip shows until closeShowPwdTip has stored false.
        return sharedPreferences.getBoolean(KEY_IS_SHOW_PWD_TIP, true);
    }

}
