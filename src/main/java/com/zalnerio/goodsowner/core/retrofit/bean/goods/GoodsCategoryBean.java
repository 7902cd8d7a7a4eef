/*
 * Bundles seven lookup lists (load tags, goods types, vehicle models, vehicle lengths, use-car
 * types, goods packaging and car status), all built from the same GoodsTypeBean item type. Each
 * list has a plain getter and setter and is null until set, so callers reading any one category
 * must null-check it on its own.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

public class GoodsCategoryBean {
    private List<GoodsTypeBean> loadtag;
    private List<GoodsTypeBean> goodstype;
    private List<GoodsTypeBean> vehiclemodel;
    private List<GoodsTypeBean> vehiclelength;
    private List<GoodsTypeBean> usecartype;
    private List<GoodsTypeBean> goodspack;
    private List<GoodsTypeBean> carstatus;


    /**
     * Getters return the internal list itself, so changes made by a caller alter this bean's
     * contents.
     */
    public List<GoodsTypeBean> getLoadtag() {
        return loadtag;
    }

    public void setLoadtag(List<GoodsTypeBean> loadtag) {
        this.loadtag = loadtag;
    }

    public List<GoodsTypeBean> getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(List<GoodsTypeBean> goodstype) {
        this.goodstype = goodstype;
    }

    public List<GoodsTypeBean> getVehiclemodel() {
        return vehiclemodel;
    }

    public void setVehiclemodel(List<GoodsTypeBean> vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    public List<GoodsTypeBean> getVehiclelength() {
        return vehiclelength;
    }

    public void setVehiclelength(List<GoodsTypeBean> vehiclelength) {
        this.vehiclelength = vehiclelength;
    }

    public List<GoodsTypeBean> getUsecartype() {
        return usecartype;
    }

    public void setUsecartype(List<GoodsTypeBean> usecartype) {
        this.usecartype = usecartype;
    }

    public List<GoodsTypeBean> getGoodspack() {
        return goodspack;
    }

    public void setGoodspack(List<GoodsTypeBean> goodspack) {
        this.goodspack = goodspack;
    }

    public List<GoodsTypeBean> getCarstatus() {
        return carstatus;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setCarstatus(List<GoodsTypeBean> carstatus) {
        this.carstatus = carstatus;
    }
}
