package com.zalnerio.goodsowner.core.common.utils;

/**
 * 分页参数。Pages are 1-based: page 1 is a refresh that replaces the rows.
 */
public class PageAction {

    /**
     * 每页条数
     */
    public static final int PAGE_MAX = 10;

    private int currentPage = 1;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return PAGE_MAX;
    }
}
