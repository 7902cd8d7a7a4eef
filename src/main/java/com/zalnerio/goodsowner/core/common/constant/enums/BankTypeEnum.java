/*
 * Lists the supported bank kinds. Each pairs an int type with a Chinese display name, and the
 * types 0 to 11 match declaration order.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum BankTypeEnum {


    TYPE_GONGSHANG(0,"工商银行"),
    TYPE_GUANGDA(1,"光大银行"),
    TYPE_GUANGFA(2,"广发银行"),
    TYPE_JIANSHE(3,"建设银行"),
    TYPE_JIAOTONG(4,"交通银行"),
    TYPE_MINSHENG(5,"民生银行"),
    TYPE_NONGYE(6,"农业银行"),
    TYPE_PUFA(7,"浦发银行"),
    TYPE_XINGYE(8,"兴业银行"),
    TYPE_YOUZHENG(9,"邮政银行"),
    TYPE_ZHAOSHANG(10,"招商银行"),
    TYPE_ZHONGGUO(11,"中国银行"),


    ;
    int type;
    String name;

    BankTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters change the one shared constant, so a new value is seen everywhere that constant
     * is used.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
