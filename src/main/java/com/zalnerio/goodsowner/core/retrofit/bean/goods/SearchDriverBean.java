package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 司机查询结果项。Only the unused SearchDriverListBean holds it, so it has no fields.
 */
public class SearchDriverBean {
}
