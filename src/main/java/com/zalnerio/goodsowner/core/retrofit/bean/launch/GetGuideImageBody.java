/*
 * Both strings are fixed at construction with no getters; systemtype is a String here, unlike
 * LoginBody's int.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.launch;

/**
 * 获取引导图：系统类型和当前版本号，与CheckVersionBody同名
 */
public class GetGuideImageBody {
    private String systemtype;
    private String curversion;

    public GetGuideImageBody(String systemtype, String curversion) {
        this.systemtype = systemtype;
        this.curversion = curversion;
    }
}
