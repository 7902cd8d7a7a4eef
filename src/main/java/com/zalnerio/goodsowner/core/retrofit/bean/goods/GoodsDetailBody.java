/*
 * The id is fixed at construction, with no getter or setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 查询货源或运单详情：id
 */
public class GoodsDetailBody {
    private String id;

    public GoodsDetailBody(String id) {
        this.id = id;
    }
}
