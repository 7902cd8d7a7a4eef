/*
 * getList can return null when no list was filled; isNextPage defaults to false, which ends
 * paging.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.util.List;

/**
 * 账单列表；isNextPage为true时还有下一页
 */
public class AccountBillBean {
    private List<AccountBillListBean> list;
    private boolean isNextPage;

    public List<AccountBillListBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }
}
