/*
 * Only supply has a getter, so phone and id can be set but not read back through this class; unset
 * fields stay null.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

/**
 * 派单到车：货源id、司机手机号、司机id
 */
public class SendDriverBody {
    private String supply;
    private String phone;
    private String id;

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(String id) {
        this.id = id;
    }
}
