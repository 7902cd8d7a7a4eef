/*
 * Lists the image upload kinds: avatar, business licence, and ID card front and back. Each has an
 * int type from 1 to 4 and a Chinese label.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum UploadTypeEnum {

    UPLOAD_PHOTO(1,"头像"),
    UPLOAD_BUSINESS(2,"营业执照"),
    UPLOAD_CARD_FRONT(3,"身份证正面照"),
    UPLOAD_CARD_BACK(4,"身份证反面照"),

    ;

    int type;
    String name;

    UploadTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
    public String getName() {
        return name;
    }
}
