/*
 * A plain data holder whose only logic is in the two getters ending in Str, which read prefix and
 * return "" until both prefix and the image path are set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import com.zalnerio.goodsowner.core.common.utils.CommonUtils;

/**
 * 个人认证信息：提交和查询都用它。Image fields hold relative paths that become full paths only
 * when joined with prefix, as in EnCertificationBean.
 */
public class PersonCertificationBean {
    private String name;
    private String epcode;
    private String idcardfront;
    private String idcardback;
    private String phone;
    /**
     * Has no getter; only the two Str getters read it, so setPrefix must come before them or they
     * give "".
     */
    private String prefix;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEpcode() {
        return epcode;
    }

    public void setEpcode(String epcode) {
        this.epcode = epcode;
    }

    public String getIdcardfront() {
        return idcardfront;
    }

    public void setIdcardfront(String idcardfront) {
        this.idcardfront = idcardfront;
    }

    /**
     * Joins prefix and idcardfront with exactly one "/" between them; "" when either is empty.
     */
    public String getIdcardfrontStr() {
        // Example: prefix "img" and idcardfront "a.jpg" give "img/a.jpg", and prefix "img/" gives
        // the same, with no doubled slash.
        return !CommonUtils.isEmpty(prefix) ? !CommonUtils.isEmpty(idcardfront) ?
                prefix.endsWith("/") ? prefix + idcardfront : prefix + "/" + idcardfront : "" : "";
    }

    public String getIdcardback() {
        return idcardback;
    }

    public void setIdcardback(String idcardback) {
        this.idcardback = idcardback;
    }

    /**
     * Same rule as getIdcardfrontStr, applied to idcardback.
     */
    public String getIdcardbackStr() {
        return !CommonUtils.isEmpty(prefix) ? !CommonUtils.isEmpty(idcardback) ?
                prefix.endsWith("/") ? prefix + idcardback : prefix + "/" + idcardback : "" : "";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
