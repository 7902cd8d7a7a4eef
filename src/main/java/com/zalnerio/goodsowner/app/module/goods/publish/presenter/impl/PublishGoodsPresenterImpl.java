/*
 * Runs the goods publish and edit screen behind IPublishGoodsView. It opens pickers and input
 * popups, writes each choice into the given TextView, and passes the values back through view
 * callbacks. Category lists, car types and goods details are loaded through GoodsApiService, and
 * only a successful response opens a popup or reaches the view. Before sending, checkSubmitValue
 * and checkDate check the form. submit then turns the GoodsDetailBean into a PublishGoodBody
 * through formatBody and posts it. Date strings move between screen and request in the
 * "yyyy年MM月dd日" pattern, so pickers, checks and formatBody must all use that same pattern.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jonah.util.LogUtil;
import com.zalnerio.goodsowner.app.module.goods.publish.presenter.PublishGoodsPresenter;
import com.zalnerio.goodsowner.app.module.goods.publish.view.IPublishGoodsView;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.CarTypePopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsDeliveryMethodPopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsFreightPricePopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsNamePopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsPayTypePopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsRemarkPopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsTypePopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.GoodsWeightPopu;
import com.zalnerio.goodsowner.app.module.goods.publish.widget.PublishGoodInputListener;
import com.zalnerio.goodsowner.core.common.base.manager.GetGoodsCategoryManager;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.DateUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.picker.GoodsDatePicker;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DeliveryMethodBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayMethodCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayMethodTypeBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PublishGoodBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Presenter that owns no form data of its own: every value chosen in a popup is handed straight to
 * the view, and validation and submission work on the GoodsDetailBean the caller passes in.
 */
public class PublishGoodsPresenterImpl extends BasePresenterImpl implements PublishGoodsPresenter {

    /**
     * Used for toasts, resources and the Retrofit client, and cast to Activity when a date picker
     * is built, so it must be an Activity for the picker methods to work.
     */
    private Context context;

    private IPublishGoodsView publishGoodsView;

    /**
     * Built once in the constructor and reused for every request this presenter makes.
     */
    private GoodsApiService goodsApiService;

    /**
     * Hold the most recently built popups; each call of getDeliveryMethod or getPayMethod replaces
     * the earlier instance.
     */
    private GoodsDeliveryMethodPopu deliveryMethodPopu;
    private GoodsPayTypePopu payMethodPopu;

    public PublishGoodsPresenterImpl(Context context,IPublishGoodsView publishGoodsView){
        this.context=context;
        this.publishGoodsView=publishGoodsView;

        // The service is created from the shared RetrofitClient for this context, and the same
        // client later runs each request through execute.
        goodsApiService= RetrofitClient.getInstance(context)
                .create(GoodsApiService.class);
    }

    @Override
    public void showLoadTimePicker(final TextView textView, String defDate, String defTime){
        // The cast throws ClassCastException if the presenter was built with a non-Activity
        // context.
        GoodsDatePicker picker = new GoodsDatePicker((Activity) context, 3);
        picker.setLineVisible(true);
        picker.setSubmitTextColor(context.getResources().getColor(R.color.app_main_color));
        picker.setOnDatePickListener(new GoodsDatePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day, String time) {
                // Rebuilds the display form of the date, for example year "2024", month "05", day
                // "03" gives "2024年05月03日", which checkLoadDate and formatBody can parse back.
                String yearTime =  year+"年"+month+"月"+day+"日";
                textView.setText(yearTime+" "+time);
                // The last argument 0 marks a load time; showUnLoadTimePicker sends 1 through the
                // same callback.
                publishGoodsView.slectGoodsTimeBack(yearTime,time,0);
            }
        });

        Calendar calendar = Calendar.getInstance();
        // With no default date the picker opens on the current date; otherwise the default must
        // parse with the same pattern the callback writes.
        if(!CommonUtils.isEmpty(defDate)){
            calendar.setTime(DateUtils.parseDate(defDate, "yyyy年MM月dd日"));
        }

        // Calendar.MONTH counts from 0, so one is added to give the picker a month from 1 to 12.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),defTime);
        picker.show();
    }

    @Override
    public void showUnLoadTimePicker(final TextView textView, String defDate, String defTime) {
        GoodsDatePicker picker = new GoodsDatePicker((Activity) context, 3);
        picker.setLineVisible(true);
        picker.setSubmitTextColor(context.getResources().getColor(R.color.app_main_color));
        picker.setOnDatePickListener(new GoodsDatePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day, String time) {
                String yearTime =  year+"年"+month+"月"+day+"日";
                textView.setText(yearTime+" "+time);
                publishGoodsView.slectGoodsTimeBack(yearTime,time,1);
            }
        });

        Calendar calendar = Calendar.getInstance();
        if(!CommonUtils.isEmpty(defDate)){
            calendar.setTime(DateUtils.parseDate(defDate, "yyyy年MM月dd日"));
        }

        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),defTime);
        picker.show();
    }

    @Override
    public void submit(final GoodsDetailBean bean) {
        // Nothing is sent unless checkNet returns true and the bean is not null; callers are
        // expected to have run checkSubmitValue and checkDate first, since nothing is validated
        // here.
        if(checkNet(context)) {
            if (bean != null) {
                PublishGoodBody body=formatBody(bean);
                RetrofitClient.getInstance(context)
                        .execute(goodsApiService.releaseGoods(body),
                                new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                                        if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                            // A bean with an empty id shows the server's message,
                                            // while a bean that already has an id shows a fixed
                                            // edit-success text, so the same request serves both
                                            // publishing and editing.
                                            ToastShow.toastShow(context, CommonUtils.isEmpty(bean.getId()) ? response.getMessage() : "编辑成功");
                                            publishGoodsView.submitSuccess();
                                        } else {
                                            // A null response or any status other than OK goes to
                                            // the shared failure handler, and submitSuccess is not
                                            // called.
                                            onCommonFailed(context, response);
                                        }
                                    }
                                });
            }
        }
    }

    @Override
    public void getGoodsType(String loadtagDef, String usetypeDef, String goodstypeDef, String goodspackDef) {
        if(checkNet(context)) {
                RetrofitClient.getInstance(context)
                        .execute(goodsApiService.getGoodsType(),
                                new ObserverWrapper<BaseResponse<GoodsCategoryBean>>(context, true) {
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse<GoodsCategoryBean> response) {
                                        if(response!=null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                                            if(response.getData()!=null){
                                                GoodsCategoryBean bean = response.getData();
                                                // The type list from the server is replaced with the
                                                // locally held use-car list from
                                                // GetGoodsCategoryManager before the popup is built.
                                                bean.setUsecartype(GetGoodsCategoryManager.getUseCarList());
                                                // The four default ids are passed on so the popup
                                                // can open with the current selection, and all four
                                                // picked values come back to the view together.
                                                GoodsTypePopu goodsTypePopu= new GoodsTypePopu(context, bean,
                                                        new GoodsTypePopu.GoodsTypeListener() {
                                                            @Override
                                                            public void goodsTypeValue(GoodsTypeBean loadtag, GoodsTypeBean usetype, GoodsTypeBean goodstype, GoodsTypeBean goodspack) {
                                                                publishGoodsView.selectGoodsTypeBack(loadtag,usetype,goodstype,goodspack);
                                                            }
                                                        },loadtagDef,usetypeDef,goodstypeDef,goodspackDef);
                                                goodsTypePopu.show();
                                            }
                                        }else{
                                            onCommonFailed(context, response);
                                        }
                                    }
                                });
            }
    }

    @Override
    public void getCarType(String modelDef, String lengthDef) {
        if(checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.getCarType(),
                            new ObserverWrapper<BaseResponse<GoodsCategoryBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<GoodsCategoryBean> response) {
                                    if(response!=null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                                        if(response.getData()!=null){
                                            GoodsCategoryBean bean = response.getData();
                                            CarTypePopu carTypePopu= new CarTypePopu(context, bean,
                                                    new CarTypePopu.CarTypetListener() {
                                                        @Override
                                                        public void getCarType(GoodsTypeBean carmode, GoodsTypeBean carlength) {
                                                            publishGoodsView.selectCarTypeBack(carmode,carlength);
                                                        }
                                                    },modelDef,lengthDef);
                                            carTypePopu.show();
                                        }
                                    }else{
                                        onCommonFailed(context, response);
                                    }
                                }
                            });
        }
    }


    @Override
    public void setCompayName(final TextView textView) {
        GoodsNamePopu goodsNamePopu = new GoodsNamePopu(context,
                new PublishGoodInputListener() {
                    @Override
                    public void inputValue(String companyName) {
                        textView.setText(companyName);
                        publishGoodsView.setSubmitBtnStyle();
                    }
                },textView.getText().toString());
        goodsNamePopu.show();
    }

    @Override
    public void setWeightValue(String weifaut, String vomdef, String numdef) {
        GoodsWeightPopu goodsWeightPopu= new GoodsWeightPopu(context,
                new GoodsWeightPopu.GoodsWeightListener() {
                    @Override
                    public void getGoodsWeight(String weight, String volume, String numbs) {
                        publishGoodsView.inputGoodsWeightBack(weight,volume,numbs);
                    }
                },weifaut,vomdef,numdef);
        goodsWeightPopu.show();
    }

    @Override
    public void setFreightValue(final TextView textView) {
        GoodsFreightPricePopu pricePopu = new GoodsFreightPricePopu(context,
                new PublishGoodInputListener() {
                    @Override
                    public void inputValue(String ret) {
                        // Empty input counts as "0", and a zero result blanks the field, for
                        // example "" or "00" both give "0" and show as empty, while "12.50" stays
                        // "12.50". Input that BigDecimal cannot parse throws NumberFormatException
                        // inside the callback.
                        BigDecimal value=new BigDecimal(CommonUtils.isEmpty(ret) ? "0" : ret);
                        textView.setText(value.toString().equals("0") ? "" : value.toString());
                        publishGoodsView.setSubmitBtnStyle();
                    }
                },textView.getText().toString());
        pricePopu.show();
    }

    @Override
    public void setDeliveryFeeValue(final TextView textView) {
        GoodsFreightPricePopu pricePopu = new GoodsFreightPricePopu(context,
                new PublishGoodInputListener() {
                    @Override
                    public void inputValue(String ret) {
                        BigDecimal value=new BigDecimal(CommonUtils.isEmpty(ret) ? "0" : ret);
                        textView.setText(value.toString().equals("0") ? "" : value.toString());
                        publishGoodsView.setSubmitBtnStyle();
                    }
                },textView.getText().toString());
        pricePopu.show();
    }

    @Override
    public void setRemark(final TextView textView) {
        GoodsRemarkPopu goodsRemarkPopu = new GoodsRemarkPopu(context,
                new PublishGoodInputListener() {
                    @Override
                    public void inputValue(String ret) {
                        textView.setText(ret);
                        publishGoodsView.setSubmitBtnStyle();
                    }
                },textView.getText().toString());
        goodsRemarkPopu.show();
    }

    @Override
    public void getDeliveryMethod(final TextView textView,Integer defId) {
        // The popup opens only when ClickUtils.isFastClick returns true; on false the call does
        // nothing.
        if (ClickUtils.isFastClick()) {
            deliveryMethodPopu=new GoodsDeliveryMethodPopu(context
                    , new GoodsDeliveryMethodPopu.GetGoodsDeliveryMethodListener() {
                @Override
                public void selectGoodsDeliveryMethodBack(DeliveryMethodBean paymethodbean) {
                    // A null selection is replaced by GoodsDeliveryMethodPopu's default method, so
                    // the TextView and the view always get an id and a label.
                    if(paymethodbean==null){
                        paymethodbean=GoodsDeliveryMethodPopu.getDefaultDeliveryMethod();
                    }
                    textView.setText(paymethodbean.getValue());
                    publishGoodsView.selecDeliveryMethodBack(paymethodbean.getId()
                            ,paymethodbean.getValue());
                }
            },defId);
            deliveryMethodPopu.show();
        }
    }

    @Override
    public void getPayMethod(final TextView textView,Integer payDefId,Integer payonlineDefId,Integer payerDefId,Integer unloadpayDefId) {
        if (ClickUtils.isFastClick()) {
            PayMethodCategoryBean categoryBean= new PayMethodCategoryBean();
            categoryBean.setPayMethodId(payDefId);
            // When the default pay method is PAY_THREE_TYPE, the online, payer and unload defaults
            // are cleared to null, so the popup opens with no sub-choices; for any other method,
            // including null, the three defaults pass through.
            categoryBean.setPayonlineId(payDefId!=null && payDefId==GoodsPayTypeEnum.PAY_THREE_TYPE.getType() ? null : payonlineDefId);
            categoryBean.setReceiverId(payDefId!=null && payDefId==GoodsPayTypeEnum.PAY_THREE_TYPE.getType() ? null : payerDefId);
            categoryBean.setUnloadMethodsId(payDefId!=null && payDefId==GoodsPayTypeEnum.PAY_THREE_TYPE.getType() ? null : unloadpayDefId);
            // All four option lists come from GetGoodsCategoryManager's local data, not from a
            // request.
            categoryBean.setPayMethods(GetGoodsCategoryManager.getPayTypeList());
            categoryBean.setPayonlineMethods(GetGoodsCategoryManager.getPayOnlineList());
            categoryBean.setReceiverMethods(GetGoodsCategoryManager.getPayerTypeList());
            categoryBean.setUnloadMethods(GetGoodsCategoryManager.getUnloadTypeList());

             payMethodPopu=new GoodsPayTypePopu(context
                    , categoryBean, new GoodsPayTypePopu.GetGoodsPayTypeListener() {
                @Override
                public void selectGoodsPayTypeBack(PayMethodTypeBean paymethodbean, PayMethodTypeBean payonlinebean, PayMethodTypeBean paynmethodbean, PayMethodTypeBean unloadbean) {
                    // Choosing PAY_THREE_TYPE shows only that method's label and reports 0 for the
                    // three sub-choices; any other method shows all four labels joined by spaces,
                    // for example "A B C D", and reports all four ids.
                    if(paymethodbean!=null && paymethodbean.getId()==GoodsPayTypeEnum.PAY_THREE_TYPE.getType()){
                        textView.setText(paymethodbean.getValue());
                        publishGoodsView.selecPayMethodBack(paymethodbean.getId()
                                ,0,0,0);
                    }else {
                        textView.setText(paymethodbean.getValue()+" "+payonlinebean.getValue()+" "+paynmethodbean.getValue()+" "+unloadbean.getValue());
                        publishGoodsView.selecPayMethodBack(paymethodbean.getId()
                                ,payonlinebean.getId(),paynmethodbean.getId(),unloadbean.getId());
                    }
                }
            });
            payMethodPopu.show();
        }
    }


    @Override
    public boolean checkDate(String loaddate, String loadTime,String unloaddate) {
        // Uses && on purpose, so if the load date fails, the unload check never runs and the user
        // sees only one toast.
        return checkLoadDate(loaddate,loadTime) && checkUnloadDate(loaddate,unloaddate);
    }

    @Override
    public void getGoodsDetail(String id) {
        if(checkNet(context)) {
            GoodsDetailBody body=new GoodsDetailBody(id);
            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.getGoodsDetail(body),
                            new ObserverWrapper<BaseResponse<GoodsDetailBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<GoodsDetailBean> response) {
                                        // The data is passed to the view as it is, with null data
                                        // not filtered out here.
                                        if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                            publishGoodsView.getGoodsDetailSuccess(response.getData());
                                        } else {
                                            onCommonFailed(context, response);
                                        }
                                }
                            });
        }
    }

    @Override
    public boolean checkSubmitValue(GoodsDetailBean goodsDetailBean) {
        // Requires both provinces, both dates, goods type, name, vehicle model and a non-null
        // freight, plus at least one of weight, volume or count. A payment method of -1 fails, and
        // so does the delivery fee rule. Only checkDeliveryMethod's log lines run when every
        // earlier condition passes.
        return goodsDetailBean!=null
                && !CommonUtils.isEmpty(goodsDetailBean.getLoadprovince())  //装货省
                && !CommonUtils.isEmpty(goodsDetailBean.getUnloadprovince())    //卸货省
                && !CommonUtils.isEmpty(goodsDetailBean.getLoaddate())  //装车时间
                && !CommonUtils.isEmpty(goodsDetailBean.getUnloaddate())
                && !CommonUtils.isEmpty(goodsDetailBean.getGoodstypeid())   //货物种类
                && !CommonUtils.isEmpty(goodsDetailBean.getGoodsname()) //货物名称
                &&  (!CommonUtils.isEmpty(goodsDetailBean.getGoodsweight())
                || !CommonUtils.isEmpty(goodsDetailBean.getGoodsvolume())
                || !CommonUtils.isEmpty(goodsDetailBean.getGoodscount())) //重量、体积或件数至少一项
                && !CommonUtils.isEmpty(goodsDetailBean.getVehiclemodel())  //车型
                && goodsDetailBean.getFreightquote() != null    //运费
                && goodsDetailBean.getPaymentmethod() != -1     //付款方式
                && checkDeliveryMethod(goodsDetailBean);     //配送费
    }

    public boolean checkDeliveryMethod(GoodsDetailBean bean){
        boolean result=false;
        // Delivery method 0 passes with no fee; any other value needs a non-null fee. For example,
        // method 1 with a null fee gives false, and with a fee of 0 gives true.
        if(bean.getDeliveryMethod()==0){
            result=true;
        }else{
            if(bean.getDeliveryFee()==null){
                result=false;
            }else{
                result=true;
            }
        }
        LogUtil.log("checkDeliveryMethod:result:"+result);
        LogUtil.log("checkDeliveryMethod:result:2:"+bean.getDeliveryFee());

        LogUtil.log("checkDeliveryMethod:result:3:"+bean.getDeliveryFee());
        return result;
    }

    /**
     * 验证装车
     * */
    public boolean checkLoadDate(String loaddate, String loadtime){
        // Returns false on every path that shows a toast and true only on the two accepting
        // branches.
        boolean tag=false;
        String format="yyyy年MM月dd日";

        // Formatting now and parsing it back leaves today at midnight, so it compares with the
        // parsed load date, which also has no time part.
        Date today= DateUtils.parseDate(DateUtils.getCurrentDate(format),format);
        Calendar calendarToday=Calendar.getInstance();
        calendarToday.setTime(today);

        Calendar calendarTimeCurrent= Calendar.getInstance();
        calendarTimeCurrent.setTime(new Date());
        // The real current hour, from 0 to 23, decides which same-day time slots are still
        // allowed.
        int hour=calendarTimeCurrent.get(Calendar.HOUR_OF_DAY);

        if(!CommonUtils.isEmpty(loaddate)){
            Date date=DateUtils.parseDate(loaddate,format);
            Calendar calendarTime=Calendar.getInstance();
            calendarTime.setTime(date);

            // Calendar.compareTo returns -1, 0 or 1, which is why only those three values are
            // tested.
            int campare=calendarTime.compareTo(calendarToday);
            if(campare==0){
                // On the same day, "全天" always passes, and a slot passes if the current hour is
                // inside it or before its start. For example, at hour 10, "00:00-06:00" fails,
                // while "06:00-12:00" and "12:00-18:00" pass.
                if(loadtime.equals("全天")
                        || (loadtime.equals("00:00-06:00") && (hour>=0 && hour<6))
                        || (loadtime.equals("06:00-12:00") && ((hour>=6 && hour<12) || hour<6))
                        || (loadtime.equals("12:00-18:00") && ((hour>=12 && hour<18) || hour<12))
                        || (loadtime.equals("18:00-24:00") && ((hour>=18 && hour<24) || hour<18))) {
                    tag = true;
                }else{
                    ToastShow.toastShow(context,"装车时间必须大于或等于当前时间");
                }
            }else if(campare==-1){
                ToastShow.toastShow(context,"装车时间必须大于或等于当前时间");
            }else if(campare==1){
                // Any later date passes whatever slot is picked.
                tag=true;
            }
        }else{
            ToastShow.toastShow(context,"时间不可为空");
        }
        return tag;
    }

    /**
     * 验证卸车
     * */
    public boolean checkUnloadDate(String loaddate, String unloaddate){
        // Only the dates are compared, so an unload on the same day as the load passes, and times
        // are ignored.
        boolean tag=false;
        if(CommonUtils.isEmpty(loaddate) || CommonUtils.isEmpty(unloaddate)){
            ToastShow.toastShow(context,"时间不可为空");
        }else{
            String format="yyyy年MM月dd日";
            Date date=null;
            if(!CommonUtils.isEmpty(loaddate)){
                date=DateUtils.parseDate(loaddate,format);
            }
            Calendar calendarTimeStart=Calendar.getInstance();
            calendarTimeStart.setTime(date);

            date=null;
            if(!CommonUtils.isEmpty(unloaddate)){
                date=DateUtils.parseDate(unloaddate,format);
            }

            Calendar calendarTimeEnd=Calendar.getInstance();
            calendarTimeEnd.setTime(date);

            // Only an unload date before the load date, which gives -1, is rejected with a toast.
            int campare=calendarTimeEnd.compareTo(calendarTimeStart);
            if(campare==-1){    //end<start
                ToastShow.toastShow(context,"卸货时间必须大于装车时间");
            }else{
                tag=true;
            }
        }
        return tag;
    }

    public PublishGoodBody formatBody(GoodsDetailBean bean){
        // Copies the bean field by field into the request body, and the id passes through so the
        // server can tell an edit from a new item.
        PublishGoodBody body= new PublishGoodBody();
        body.setId(bean.getId());
        body.setLoadprovince(bean.getLoadprovince());
        body.setLoadcity(bean.getLoadcity());
        body.setLoaddistrict(bean.getLoaddistrict());

        body.setUnloadprovince(bean.getUnloadprovince());
        body.setUnloadcity(bean.getUnloadcity());
        body.setUnloaddistrict(bean.getUnloaddistrict());

        // The display-format date strings are parsed back into Date objects for the request; the
        // time-slot strings are sent unchanged.
        body.setLoaddate(DateUtils.parseDate(bean.getLoaddate(),"yyyy年MM月dd日"));
        body.setLoadtime(bean.getLoadtime());
        body.setUnloaddate(DateUtils.parseDate(bean.getUnloaddate(),"yyyy年MM月dd日"));
        body.setUnloadtime(bean.getUnloadtime());

        body.setGoodsname(bean.getGoodsname());
        body.setUsetype(bean.getUsetype());
        body.setGoodstype(bean.getGoodstypeid());

        body.setLoadtag(bean.getLoadtagid());
        body.setGoodspack(bean.getGoodspack());
        // An empty weight, volume or count is sent as null rather than as an empty string, since
        // checkSubmitValue needs only one of them to be filled.
        body.setGoodsweight(!CommonUtils.isEmpty(bean.getGoodsweight())?bean.getGoodsweight():null);
        body.setGoodsvolume(!CommonUtils.isEmpty(bean.getGoodsvolume())?bean.getGoodsvolume():null);
        body.setGoodscount(!CommonUtils.isEmpty(bean.getGoodscount())?bean.getGoodscount():null);
        body.setVehiclelength(bean.getVehiclelength());
        body.setVehiclemodel(bean.getVehiclemodel());
        body.setFreightquote(bean.getFreightquote());
        body.setUnloadtype(bean.getUnloadtype());
        body.setPaymentmethod(bean.getPaymentmethod());
        body.setPaymenttype(bean.getPaymenttype());
        body.setPayer(bean.getPayer());
        body.setIsneedreceipt(bean.getIsneedreceipt());
        body.setRemarks(bean.getRemarks());
        body.setDeliveryFee(bean.getDeliveryFee());
        body.setDeliveryMethod(bean.getDeliveryMethod());

        return body;
    }


}
