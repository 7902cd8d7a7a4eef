/*
 * Holds one goods-supply record: route, cargo, vehicle, payment, status, timing, receipt and
 * coordinate data, with a plain getter and setter for every field and no checks on what the
 * setters store. Many String getters return "" instead of the stored value, either when it is null
 * or when CommonUtils.isEmpty reports it empty, so display code can join them without checks.
 * Other getters return the raw field, which may be null. Derived helpers build two address lines
 * from the province/city/district fields, render money as whole-number text and map the receipt
 * flag to a fixed label. Only the setters change state, and no call order is required.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import com.zalnerio.goodsowner.core.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Primitive int and double fields read 0 until a setter runs, and BigDecimal, Integer, String and
 * List fields read null. Each getter below decides on its own whether null reaches the caller.
 */
public class GoodsDetailBean {
    /**
     * 0 不需要 1是
     */
    private int isneedreceipt;
    /**
     * A bare int code, returned without mapping; an unset value and a real 0 look the same.
     */
    private int unloadtype;
    /**
     * 付款方式
     */
    private int paymentmethod;
    private int payer;
    private int paymenttype;
    /**
     * Kept as BigDecimal so fractional amounts survive. getServicefee returns it unchanged and
     * possibly null, while getServicefeeInt truncates it for display.
     */
    private BigDecimal servicefee;
    /**
     * Separate from freightquote, and no helper turns it into text, so callers get null when it
     * was never set.
     */
    private BigDecimal driverFreightquote;
    /**
     * Read raw through getFreightquote, or as text through getFreightquoteStr, which drops the
     * fraction.
     */
    private BigDecimal freightquote;
    /**
     * 支付状态
     */
    private int paymentstatus;
    /**
     * 是否异常
     */
    private int abnormalstatus;

    /**
     * Raw creation time. createtimeShow holds a separately set display form, and nothing here
     * derives one from the other.
     */
    private String createtime;
    /**
     * orderstatus, puborderstatus, supplystatus, sourceHistoricalStatus and the pay-status ints
     * are independent codes; no getter combines or cross-checks them.
     */
    private int orderstatus;
    /**
     * Identifier kept as a String and returned exactly as stored, possibly null.
     */
    private String id;
    /**
     * Count, weight and volume are Strings rather than numbers, and their getters pass null
     * through, unlike getGoodsname.
     */
    private String goodscount;
    private String goodsweight;
    private String goodsvolume;
    private int usetype;
    /**
     * getVehiclemodel and getVehiclelength return "" whenever CommonUtils.isEmpty reports the
     * value empty.
     */
    private String vehiclemodel;
    private String vehiclelength;
    /**
     * 到货时间
     */
    private String unloadtime;
    /**
     * 提货时间
     */
    private String loadtime;
    /**
     * 车辆所在地
     */
    private String locationcity;

    /**
     * 装货提货日期
     */
    private String loaddate;
    /**
     * 卸货收货日期
     */
    private String unloaddate;
    /**
     * 头像
     */
    private String headportrait;
    /**
     * An int code returned without mapping, just like the supplystatus field in GoodsOperateBody.
     */
    private int supplystatus;
    private String goodsname;
    /**
     * getGoodstype replaces only null with "". An empty string passes through, because the test is
     * != null rather than CommonUtils.isEmpty.
     */
    private String goodstype;
    /**
     * 货物类型ID
     */
    private String goodstypeid;
    //付款方式
    private int firstpayment;
    //到货付款方式
    private int arrivalpayment;
    //尾款付款方式
    private int tailpayment;
    //油卡付款方式
    private int oilcardpayment;
    /**
     * 车牌号
     */
    private String plateno;
    /**
     * 司机姓名
     */
    private String driverName;
    /**
     * The getters for driverPhone, contact and contactphone work like getDriverName: they replace
     * null with "" but keep empty or whitespace-only text as stored.
     */
    private String driverPhone;
    private String contact;
    private String contactphone;

    /**
     * 填货源时间
     */
    private String ordertime;

    /**
     * Display form of ordertime, set independently of it; getOrdertimeShow returns "" when
     * CommonUtils.isEmpty reports it empty.
     */
    private String ordertimeShow;

    //装货省市区
    private String loadprovince;
    /**
     * The load city and district, like the province, have two getters: a raw one and a Str one
     * that returns "" when the value is empty.
     */
    private String loadcity;
    private String loaddistrict;

    //卸货省市区
    private String unloadprovince;
    /**
     * The unload city and district follow the same raw/Str getter split as the load fields.
     */
    private String unloadcity;
    private String unloaddistrict;
    /**
     * getRemarks never hands back the stored value when CommonUtils.isEmpty reports it empty; it
     * returns "" instead.
     */
    private String remarks;
    /**
     * Returns "" when unset. The backing field is declared further down, which Java allows for
     * instance fields.
     */
    public String getCreatetimeShow() {
        return createtimeShow==null?"":createtimeShow;
    }

    public void setCreatetimeShow(String createtimeShow) {
        this.createtimeShow = createtimeShow;
    }

    /**
     * 发布时间显示时间
     */
    private String createtimeShow;

    /**
     * Boxed Integer, so an absent value stays null. Callers that unbox the getter's result must
     * check for null first, or they get a NullPointerException.
     */
    private Integer centigrade;

    public Integer getCentigrade() {
        return centigrade;
    }

    public void setCentigrade(Integer centigrade) {
        this.centigrade = centigrade;
    }

    public BigDecimal getDriverFreightquote() {
        return driverFreightquote;
    }

    public void setDriverFreightquote(BigDecimal driverFreightquote) {
        this.driverFreightquote = driverFreightquote;
    }

    /**
     * Reads shipperpaystatus, declared just below, as an int that is 0 when unset.
     */
    public int getShipperpaystatus() {
        return shipperpaystatus;
    }

    public void setShipperpaystatus(int shipperpaystatus) {
        this.shipperpaystatus = shipperpaystatus;
    }

    private int shipperpaystatus;


    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getGoodstypeid() {
        return goodstypeid;
    }

    public void setGoodstypeid(String goodstypeid) {
        this.goodstypeid = goodstypeid;
    }

    /**
     * Returns phone as stored. It is a separate field from contactphone and driverPhone, and
     * nothing here keeps them consistent.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String phone;

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoadprovince() {
        return loadprovince;
    }

    public void setLoadprovince(String loadprovince) {
        this.loadprovince = loadprovince;
    }

    public String getLoadcity() {
        return loadcity;
    }

    public void setLoadcity(String loadcity) {
        this.loadcity = loadcity;
    }

    public String getLoaddistrict() {
        return loaddistrict;
    }

    public void setLoaddistrict(String loaddistrict) {
        this.loaddistrict = loaddistrict;
    }

    public String getUnloadprovince() {
        return unloadprovince;
    }

    public void setUnloadprovince(String unloadprovince) {
        this.unloadprovince = unloadprovince;
    }

    public String getUnloadcity() {
        return unloadcity;
    }

    public void setUnloadcity(String unloadcity) {
        this.unloadcity = unloadcity;
    }

    public String getUnloaddistrict() {
        return unloaddistrict;
    }

    public void setUnloaddistrict(String unloaddistrict) {
        this.unloaddistrict = unloaddistrict;
    }

    public String getLoadtime() {
        return loadtime;
    }

    public void setLoadtime(String loadtime) {
        this.loadtime = loadtime;
    }

    public String getUnloadtime() {
        return unloadtime;
    }

    public void setUnloadtime(String unloadtime) {
        this.unloadtime = unloadtime;
    }

    public BigDecimal getFreightquote() {
        return freightquote;
    }

    public void setFreightquote(BigDecimal freightquote) {
        this.freightquote = freightquote;
    }

    public int getPaymentmethod() {
        return paymentmethod;
    }

    public void setPaymentmethod(int paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public int getPayer() {
        return payer;
    }

    public void setPayer(int payer) {
        this.payer = payer;
    }

    public int getUnloadtype() {
        return unloadtype;
    }

    public void setUnloadtype(int unloadtype) {
        this.unloadtype = unloadtype;
    }

    public String getGoodstype() {
        return goodstype!=null?goodstype:"";
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getGoodsweight() {
        return goodsweight;
    }

    public void setGoodsweight(String goodsweight) {
        this.goodsweight = goodsweight;
    }

    public String getGoodsvolume() {
        return goodsvolume;
    }

    public void setGoodsvolume(String goodsvolume) {
        this.goodsvolume = goodsvolume;
    }

    /**
     * Tag text whose id is held separately in loadtagid; no setter updates the other.
     */
    private String loadtag;

    public String getLoadtag() {
        // Returns "" when CommonUtils.isEmpty reports the tag empty, otherwise the tag itself.
        return !CommonUtils.isEmpty(loadtag)?loadtag:"";
    }

    public void setLoadtag(String loadtag) {
        this.loadtag = loadtag;
    }

    public int getUsetype() {
        return usetype;
    }

    public void setUsetype(int usetype) {
        this.usetype = usetype;
    }

    public void setVehiclelength(String vehiclelength) {
        this.vehiclelength = vehiclelength;
    }

    public String getVehiclelength() {
        return !CommonUtils.isEmpty(vehiclelength)?vehiclelength:"";
    }

    public String getVehiclemodel() {
        return !CommonUtils.isEmpty(vehiclemodel)?vehiclemodel:"";
    }

    public void setVehiclemodel(String vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    public int getIsneedreceipt() {
        return isneedreceipt;
    }

    public void setIsneedreceipt(int isneedreceipt) {
        this.isneedreceipt = isneedreceipt;
    }

    public String getRemarks() {
        return !CommonUtils.isEmpty(remarks)?remarks:"";
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSupplystatus() {
        return supplystatus;
    }

    public void setSupplystatus(int supplystatus) {
        this.supplystatus = supplystatus;
    }

    public String getGoodsname() {
        return !CommonUtils.isEmpty(goodsname)?goodsname:"";
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(int paymenttype) {
        this.paymenttype = paymenttype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLoaddate() {
        return loaddate;
    }

    public void setLoaddate(String loaddate) {
        this.loaddate = loaddate;
    }

    public String getUnloaddate() {
        return unloaddate;
    }

    public void setUnloaddate(String unloaddate) {
        this.unloaddate = unloaddate;
    }

    public int getFirstpayment() {
        return firstpayment;
    }

    public void setFirstpayment(int firstpayment) {
        this.firstpayment = firstpayment;
    }

    public int getArrivalpayment() {
        return arrivalpayment;
    }

    public void setArrivalpayment(int arrivalpayment) {
        this.arrivalpayment = arrivalpayment;
    }

    public int getTailpayment() {
        return tailpayment;
    }

    public void setTailpayment(int tailpayment) {
        this.tailpayment = tailpayment;
    }

    public int getOilcardpayment() {
        return oilcardpayment;
    }

    public void setOilcardpayment(int oilcardpayment) {
        this.oilcardpayment = oilcardpayment;
    }

    public BigDecimal getServicefee() {
        return servicefee;
    }

    public void setServicefee(BigDecimal servicefee) {
        this.servicefee = servicefee;
    }

    /**
     * Truncates toward zero through BigDecimal.intValue, so 12.75 gives 12 and -3.9 gives -3. A
     * null fee gives 0, the same as a real zero fee. Values outside the int range wrap, because
     * intValue keeps only the low 32 bits.
     */
    public int getServicefeeInt() {
        return servicefee!=null?servicefee.intValue():0;
    }

    public String getDriverName() {
        return driverName!=null?driverName:"";
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Returns the plate number raw, possibly null, unlike getDriverName.
     */
    public String getPlateno() {
        return plateno;
    }

    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getLocationcity() {
        return !CommonUtils.isEmpty(locationcity)?locationcity:"";
    }

    public void setLocationcity(String locationcity) {
        this.locationcity = locationcity;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getOrdertimeShow() {
        return !CommonUtils.isEmpty(ordertimeShow)?ordertimeShow:"";
    }

    public void setOrdertimeShow(String ordertimeShow) {
        this.ordertimeShow = ordertimeShow;
    }

    /**
     * Empty-safe form of getLoadprovince, used by getLoadDetailAddress.
     */
    public String getLoadprovinceStr(){
        return CommonUtils.isEmpty(loadprovince)?"":loadprovince;
    }

    public String getLoadcityStr(){
        return CommonUtils.isEmpty(loadcity)?"":loadcity;
    }
    public String getLoaddistrictStr(){
        return CommonUtils.isEmpty(loaddistrict)?"":loaddistrict;
    }

    /**
     * Joins province, city and district with single spaces, each part blank when empty, so both
     * separators always remain. Province "P", no city and district "D" gives "P  D" with two
     * spaces; all three empty gives two spaces alone.
     */
    public String getLoadDetailAddress(){
        return getLoadprovinceStr()+" "+getLoadcityStr()+" "+getLoaddistrictStr();
    }

    public String getUnloadprovinceStr(){
        return CommonUtils.isEmpty(unloadprovince)?"":unloadprovince;
    }

    public String getUnloadcityStr(){
        return !CommonUtils.isEmpty(unloadcity)?unloadcity:"";
    }
    public String getUnloaddistrictStr(){
        return !CommonUtils.isEmpty(unloaddistrict)?unloaddistrict:"";
    }

    /**
     * Builds the unload line the same way as getLoadDetailAddress, from the three unload Str
     * getters.
     */
    public String getUnLoadDetailAddress(){
        return getUnloadprovinceStr()+" "+getUnloadcityStr()+" "+getUnloaddistrictStr();
    }

    /**
     * Only the value 1 yields "是"; 0 and any other code, such as 2 or -1, yield "否".
     */
    public String getIsneedreceiptStr(){
        return isneedreceipt==1?"是":"否";
    }

    /**
     * Empty-safe companion of getLoadtime, which returns the raw field.
     */
    public String getLoadtimeStr(){
        return !CommonUtils.isEmpty(loadtime)?loadtime:"";
    }

    /**
     * Drops the fraction before formatting, so 1500.80 becomes "1500" and 0.99 becomes "0". A null
     * quote gives "" rather than "0", so an unset quote and a zero quote display differently.
     */
    public String getFreightquoteStr(){
        return freightquote!=null?String.valueOf(freightquote.intValue()):"";
    }

    /**
     * Same formatting as getFreightquoteStr, applied to deliveryFee, which is declared further
     * down.
     */
    public String getDeliveryFeeStr(){
        return deliveryFee!=null?String.valueOf(deliveryFee.intValue()):"";
    }

    public int getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(int paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    /**
     * 发布运单状态
     */
    private int puborderstatus;

    public int getPuborderstatus() {
        return puborderstatus;
    }

    public void setPuborderstatus(int puborderstatus) {
        this.puborderstatus = puborderstatus;
    }

    public int getAbnormalstatus() {
        return abnormalstatus;
    }

    public void setAbnormalstatus(int abnormalstatus) {
        this.abnormalstatus = abnormalstatus;
    }

    public String getDriverPhone() {
        return driverPhone!=null?driverPhone:"";
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getContact() {
        return contact!=null?contact:"";
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactphone() {
        return contactphone!=null?contactphone:"";
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }


    /**
     * 装货回单
     */
    private String loadingreceipt;
    /**
     * 装货回单 显示使用
     */
    private List<String> loadingreceiptShow;

    /**
     * 到货回单
     */
    private String arrivalreceipt;
    /**
     * 到货回单 显示使用
     */
    private List<String> arrivalreceiptShow;
    /**
     * 模板id
     */
    private String loadtagid;
    /**
     * 运单id
     */
    private String trackingnumber;
    /**
     * 发车时间
     */
    private String departuretime;
    /**
     * 等候装货时间，即到达装货地，并点击”到达“的时间
     */
    private String loadingtime;
    /**
     * 等候卸货时间，即到达卸货地，并点击”到达“的时间
     */
    private String fulfillmenttime;
    /**
     * 卸货时间
     */
    private String arrivaltime;
    /**
     * 卸货时间
     */
    private String unloadingtime;
    /**
     * 回单提交状态 装货回单
     */
    private int loadingreceiptstatus;
    /**
     * 回单提交状态 到货回单
     */
    private int arrivalreceiptstatus;

    public String getLoadtagid() {
        return loadtagid;
    }

    public void setLoadtagid(String loadtagid) {
        this.loadtagid = loadtagid;
    }

    public String getTrackingnumber() {
        return trackingnumber;
    }

    public void setTrackingnumber(String trackingnumber) {
        this.trackingnumber = trackingnumber;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public String getLoadingtime() {
        return loadingtime;
    }

    public void setLoadingtime(String loadingtime) {
        this.loadingtime = loadingtime;
    }

    public String getFulfillmenttime() {
        return fulfillmenttime;
    }

    public void setFulfillmenttime(String fulfillmenttime) {
        this.fulfillmenttime = fulfillmenttime;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    /**
     * Replaces null with "", unlike the getters for departuretime, loadingtime, fulfillmenttime
     * and arrivaltime, which return their fields raw.
     */
    public String getUnloadingtime() {
        return unloadingtime!=null?unloadingtime:"";
    }

    public void setUnloadingtime(String unloadingtime) {
        this.unloadingtime = unloadingtime;
    }

    public String getLoadingreceipt() {
        return loadingreceipt;
    }

    public void setLoadingreceipt(String loadingreceipt) {
        this.loadingreceipt = loadingreceipt;
    }

    /**
     * Returns the stored list itself, null until set, so any change a caller makes to it shows up
     * in this bean.
     */
    public List<String> getLoadingreceiptShow() {
        return loadingreceiptShow;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setLoadingreceiptShow(List<String> loadingreceiptShow) {
        this.loadingreceiptShow = loadingreceiptShow;
    }

    public String getArrivalreceipt() {
        return arrivalreceipt;
    }

    public void setArrivalreceipt(String arrivalreceipt) {
        this.arrivalreceipt = arrivalreceipt;
    }

    /**
     * Returns the stored list itself, null until set, shared with the caller the same way as
     * getLoadingreceiptShow.
     */
    public List<String> getArrivalreceiptShow() {
        return arrivalreceiptShow;
    }
    /**
     * An int status for the loading receipt, kept apart from the receipt string and its display
     * list; nothing links the three.
     */
    public int getLoadingreceiptstatus() {
        return loadingreceiptstatus;
    }

    public void setLoadingreceiptstatus(int loadingreceiptstatus) {
        this.loadingreceiptstatus = loadingreceiptstatus;
    }

    public void setArrivalreceiptShow(List<String> arrivalreceiptShow) {
        this.arrivalreceiptShow = arrivalreceiptShow;
    }

    public int getArrivalreceiptstatus() {
        return arrivalreceiptstatus;
    }

    public void setArrivalreceiptstatus(int arrivalreceiptstatus) {
        this.arrivalreceiptstatus = arrivalreceiptstatus;
    }
    /**
     * 发布运单号
     */
    private String ordercode;

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    /**
     * 数据来源
     */
    private int datasources;
    public int getDatasources() {
        return datasources;
    }

    public void setDatasources(int datasources) {
        this.datasources = datasources;
    }
    /**
     * 货源唯一编码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Reads driverpaystatus, declared below; Java resolves instance fields regardless of
     * declaration order.
     */
    public int getDriverpaystatus() {
        return driverpaystatus;
    }

    public void setDriverpaystatus(int driverpaystatus) {
        this.driverpaystatus = driverpaystatus;
    }

    /**
     * 司机付款状态
     */
    private int driverpaystatus;

    /**
     * 货物包装方式
     */
    private String goodspack;

    /**
     * Returns "" when CommonUtils.isEmpty reports the packing text empty.
     */
    public String getGoodspack() {
        return CommonUtils.isEmpty(goodspack)?"":goodspack;
    }

    public void setGoodspack(String goodspack) {
        this.goodspack = goodspack;
    }
    /**
     * Coordinates are doubles that read 0.0 until set, so 0.0 doubles as "not set"; nothing here
     * checks latitude or longitude ranges.
     */
    private double locationtlongitude;
    private double locationlatitude;
    private double loadlongitude;
    private double loadlatitude;
    private double unloadlongitude;
    private double unloadlatitude;

    public double getLocationtlongitude() {
        return locationtlongitude;
    }

    public void setLocationtlongitude(double locationtlongitude) {
        this.locationtlongitude = locationtlongitude;
    }

    public double getLocationlatitude() {
        return locationlatitude;
    }

    public void setLocationlatitude(double locationlatitude) {
        this.locationlatitude = locationlatitude;
    }

    public double getLoadlongitude() {
        return loadlongitude;
    }

    public void setLoadlongitude(double loadlongitude) {
        this.loadlongitude = loadlongitude;
    }

    public double getLoadlatitude() {
        return loadlatitude;
    }

    public void setLoadlatitude(double loadlatitude) {
        this.loadlatitude = loadlatitude;
    }

    public double getUnloadlongitude() {
        return unloadlongitude;
    }

    public void setUnloadlongitude(double unloadlongitude) {
        this.unloadlongitude = unloadlongitude;
    }

    public double getUnloadlatitude() {
        return unloadlatitude;
    }

    public void setUnloadlatitude(double unloadlatitude) {
        this.unloadlatitude = unloadlatitude;
    }

    /**
     * Int code stored beside deliveryFee; the fee's text form comes from getDeliveryFeeStr.
     */
    private int deliveryMethod;
    private BigDecimal deliveryFee;

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    /**
     * 历史运单状态
     */
    private int sourceHistoricalStatus;

    public int getSourceHistoricalStatus() {
        return sourceHistoricalStatus;
    }

    public void setSourceHistoricalStatus(int sourceHistoricalStatus) {
        this.sourceHistoricalStatus = sourceHistoricalStatus;
    }
}
