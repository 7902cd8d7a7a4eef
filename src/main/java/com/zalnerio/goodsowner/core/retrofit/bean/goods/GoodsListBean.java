/*
 * getList can return null when no list was filled; isNotPage defaults to false, which ends paging.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

/**
 * 货源或运单列表；isNotPage为true时还有下一页
 */
public class GoodsListBean {
    private List<GoodsDetailBean> list;
    private boolean isNotPage;

    public List<GoodsDetailBean> getList() {
        return list;
    }

    public boolean isNotPage() {
        return isNotPage;
    }
}
