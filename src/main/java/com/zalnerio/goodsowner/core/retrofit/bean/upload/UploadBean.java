/*
 * path and prefix are read-only; only uploadType is settable, and it stays 0 until setUploadType
 * is called.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.upload;

/**
 * 上传结果：相对路径path和域名前缀prefix；uploadType只在本地标记上传的是哪种图片
 */
public class UploadBean {
    private String path;
    private String prefix;
    private int uploadType;

    public String getPath() {
        return path;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
