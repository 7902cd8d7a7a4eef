/*
 * Extends BaseBean with two strings, a service phone number and a download link, each with a plain
 * getter and setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;

/**
 * @Title: ServicePhoneBean
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.launch
 */
public class ServicePhoneBean extends BaseBean {
    private String servicePhone;// 客服电话
    /**
     * Null until setDownloadhref is called.
     */
    private String downloadhref;

    public String getDownloadhref() {
        return downloadhref;
    }

    public void setDownloadhref(String downloadhref) {
        this.downloadhref = downloadhref;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
