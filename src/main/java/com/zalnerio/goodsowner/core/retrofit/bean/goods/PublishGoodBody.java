/*
 * Mutable holder for one goods listing: load and unload places with coordinates, times, cargo
 * details, vehicle needs, price and payment choices. Every field has a plain getter and setter
 * with no checks, so whatever a caller sets is kept as is. Unset fields keep Java defaults: null
 * for String, Double, BigDecimal and Date, and 0 for int, except sourceType, which starts at 2. No
 * method reads one field to set another, so related fields must be filled together by the caller.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.math.BigDecimal;
import java.util.Date;

public class PublishGoodBody {
    //货源来源
    private int sourceType = 2;
    private int deliveryMethod; //配送方式
    /**
     * BigDecimal keeps the fee exact: 0.1 plus 0.2 stays 0.3 here, where double arithmetic gives
     * 0.30000000000000004. A fee that was never set stays null.
     */
    private BigDecimal deliveryFee; //送货费
    private String id;
    private String loadprovince;    //装货省份
    private String loadcity;    //装货城市
    private String loaddistrict;    //装货区/县
    private String loadaddress;     //装货详细地址
    /**
     * Coordinates are boxed Double, so an unset position stays null and can be told apart from a
     * real 0.0.
     */
    private Double loadlongitude;   //装货位置经度
    private Double loadlatitude; //装货位置纬度
    private String unloadprovince;  //卸货省份
    private String unloadcity;  //卸货城市
    private String unloaddistrict; //卸货区/县
    private String unloadaddress;   //卸货详细地址
    private Double unloadlongitude; //卸货位置经度
    private Double unloadlatitude;  //卸货位置纬度
    /**
     * Load and unload times are held twice, as free text here and as Date in loaddate and
     * unloaddate. Neither setter updates the other, so a caller that sets only one form leaves the
     * other null.
     */
    private String loadtime;    //装货时间
    private String unloadtime;  //卸货时间
    private Date loaddate;
    private Date unloaddate;
    private String loadtag;
    /**
     * Int codes such as this one read as 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    private int usetype;
    private String goodstype;   //货物类型
    /**
     * Weight, volume and count are strings with no parsing or range check, so an empty string or
     * non-numeric text passes through unchanged.
     */
    private String goodsweight; //货物重量
    private String goodsvolume; //货物体积
    private String goodscount;  //货物件数
    private String vehiclemodel;    //车型
    private String vehiclelength;   //车长
    /**
     * Uses BigDecimal like deliveryFee. Its scale is whatever the caller passes, because the
     * setter does no rounding.
     */
    private BigDecimal freightquote; //运费报价
    private int paymentmethod; //付款方式
    private int payer; //支付人 编码
    private int unloadtype; //卸货方式
    /**
     * isneedreceipt and isartificiallyassigned are ints rather than booleans, so any int is
     * accepted, not only 0 and 1.
     */
    private int isneedreceipt; //是否需要回单
    private String remarks; //备注
    private String goodsname; //货物名称
    /**
     * Stored independently of paymentmethod; neither setter touches the other.
     */
    private int paymenttype;
    private String goodspack; //包装
    private int isartificiallyassigned;

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Overwrites the starting value of 2 with any int, including 0.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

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

    public String getLoadaddress() {
        return loadaddress;
    }

    public void setLoadaddress(String loadaddress) {
        this.loadaddress = loadaddress;
    }

    public Double getLoadlongitude() {
        return loadlongitude;
    }

    public void setLoadlongitude(Double loadlongitude) {
        this.loadlongitude = loadlongitude;
    }

    public Double getLoadlatitude() {
        return loadlatitude;
    }

    public void setLoadlatitude(Double loadlatitude) {
        this.loadlatitude = loadlatitude;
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

    public String getUnloadaddress() {
        return unloadaddress;
    }

    public void setUnloadaddress(String unloadaddress) {
        this.unloadaddress = unloadaddress;
    }

    public Double getUnloadlongitude() {
        return unloadlongitude;
    }

    public void setUnloadlongitude(Double unloadlongitude) {
        this.unloadlongitude = unloadlongitude;
    }

    public Double getUnloadlatitude() {
        return unloadlatitude;
    }

    public void setUnloadlatitude(Double unloadlatitude) {
        this.unloadlatitude = unloadlatitude;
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

    public Date getLoaddate() {
        return loaddate;
    }

    /**
     * Stores the given Date reference, not a copy. Later changes the caller makes to that Date
     * object show up here and in what getLoaddate returns.
     */
    public void setLoaddate(Date loaddate) {
        this.loaddate = loaddate;
    }

    public Date getUnloaddate() {
        return unloaddate;
    }

    public void setUnloaddate(Date unloaddate) {
        this.unloaddate = unloaddate;
    }

    public String getLoadtag() {
        return loadtag;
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

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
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

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getVehiclemodel() {
        return vehiclemodel;
    }

    public void setVehiclemodel(String vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    public String getVehiclelength() {
        return vehiclelength;
    }

    public void setVehiclelength(String vehiclelength) {
        this.vehiclelength = vehiclelength;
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

    public int getIsneedreceipt() {
        return isneedreceipt;
    }

    public void setIsneedreceipt(int isneedreceipt) {
        this.isneedreceipt = isneedreceipt;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGoodsname() {
        return goodsname;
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

    public int getIsartificiallyassigned() {
        return isartificiallyassigned;
    }

    public void setIsartificiallyassigned(int isartificiallyassigned) {
        this.isartificiallyassigned = isartificiallyassigned;
    }

    public String getGoodspack() {
        return goodspack;
    }

    public void setGoodspack(String goodspack) {
        this.goodspack = goodspack;
    }
}
