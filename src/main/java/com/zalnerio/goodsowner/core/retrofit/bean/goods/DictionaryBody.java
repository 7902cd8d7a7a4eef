/*
 * The int type is fixed at construction and has no getter or setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 查询字典：type为DictionaryEnum的类型(支付方式、银行卡)
 */
public class DictionaryBody {
    private int type;

    public DictionaryBody(int type) {
        this.type = type;
    }
}
