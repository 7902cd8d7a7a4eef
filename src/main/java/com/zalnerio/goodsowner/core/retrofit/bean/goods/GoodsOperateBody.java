/*
 * Pairs a supply string with an int status code as two package-private fields with plain
 * accessors; neither value is checked or transformed.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 货源操作实体
 */
public class GoodsOperateBody {

    String supply;
    int supplystatus;

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public int getSupplystatus() {
        return supplystatus;
    }

    public void setSupplystatus(int supplystatus) {
        this.supplystatus = supplystatus;
    }
}
