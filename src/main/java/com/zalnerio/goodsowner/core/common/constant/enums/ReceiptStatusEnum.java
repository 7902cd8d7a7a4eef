/*
 * Gives each receipt review state a code from 0 to 3 in declaration order; getType returns the
 * code, and the label has no getter.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Review status of a loading or arrival receipt.
 */
public enum ReceiptStatusEnum {
    APPROVE_NO(0, "待审核"),
    APPROVE_SUCCESS(1, "已通过"),
    APPROVE_FAILED(2, "未通过"),
    APPROVE_UNLOAD(3, "未上传"),
    ;
    int type;
    String name;

    ReceiptStatusEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
