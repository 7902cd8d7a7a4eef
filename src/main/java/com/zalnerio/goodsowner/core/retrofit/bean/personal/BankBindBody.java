/*
 * Collects a bank card binding across screens. belongto, province and city can be read back, while
 * cardnumber, code and phone are write-only. Each setter simply overwrites its field, so a later
 * screen can change what an earlier one set, and unset fields stay null.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.io.Serializable;

/**
 * 绑定银行卡：银行编码、卡号、开户省市、手机号和验证码。Passed between the two bind screens as an
 * intent extra.
 */
public class BankBindBody implements Serializable {
    private String belongto;
    private String cardnumber;
    private String province;
    private String city;
    private String code;
    private String phone;

    public String getBelongto() {
        return belongto;
    }

    public void setBelongto(String belongto) {
        this.belongto = belongto;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
