/*
 * Both fields are write-only. Base64 turns every 3 image bytes into 4 characters, so content is
 * about a third larger than the image.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.upload;

/**
 * 上传图片：content为图片内容(Base64)，suffix为后缀
 */
public class UploadBody {
    private String content;
    private String suffix;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
