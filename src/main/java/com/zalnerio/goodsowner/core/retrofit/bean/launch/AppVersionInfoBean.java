/*
 * Extends BaseResponse with one VersionInfo field, newinfo. It stays null until set and carries
 * the update details read through getNewinfo.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;

/**
 * @Title: AppVersionInfoBean
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.launch
 */
public class AppVersionInfoBean extends BaseResponse {
    private VersionInfo newinfo;

    public VersionInfo getNewinfo() {
        return newinfo;
    }

    public void setNewinfo(VersionInfo newinfo) {
        this.newinfo = newinfo;
    }
}
