/*
 * page defaults to 0, so setPage(1) is needed to ask for the first page.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

/**
 * 账单列表：page从1开始
 */
public class AccountBillBody {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
