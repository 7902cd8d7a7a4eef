/*
 * Holds two paging integers, currentPage and eachPage; both start at 0 until their setters run, so
 * callers must set them explicitly.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

public class MessageListBody {
    private int currentPage;
    private int eachPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getEachPage() {
        return eachPage;
    }

    public void setEachPage(int eachPage) {
        this.eachPage = eachPage;
    }
}
