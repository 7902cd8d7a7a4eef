/*
 * Extends BaseBean with one string field, imgaddr, read and written through a plain getter and
 * setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;

public class LaunchGuideBean extends BaseBean {
    private String imgaddr;

    public String getImgaddr() {
        return imgaddr;
    }

    public void setImgaddr(String imgaddr) {
        this.imgaddr = imgaddr;
    }
}
