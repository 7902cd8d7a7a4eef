package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Certification status of the user or the enterprise; the name is shown as status text.
 */
public enum VerifyStatusEnum {
    VERIFY_SUCCESS(0, "已认证"),
    VERIFY_NOT(1, "未认证"),
    VERIFY_WAIT(2, "审核中"),
    VERIFY_FAILED(3, "认证失败"),
    ;
    int type;
    String name;

    VerifyStatusEnum(int type, String name) {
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
