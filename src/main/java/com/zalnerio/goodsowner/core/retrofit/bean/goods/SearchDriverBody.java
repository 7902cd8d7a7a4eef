/*
 * Holds the single query string for a driver search; it stays null until setQueryDriver is called.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * @Title: SearchDriverBody
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.goods
 */
public class SearchDriverBody {
    private String queryDriver; // 查询条件

    public String getQueryDriver() {
        return queryDriver;
    }

    public void setQueryDriver(String queryDriver) {
        this.queryDriver = queryDriver;
    }
}
