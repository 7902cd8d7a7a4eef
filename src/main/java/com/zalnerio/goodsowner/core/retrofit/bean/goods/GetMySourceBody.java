/*
 * Request body for a paged query filtered by supply status, with the page number and the page
 * size.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class GetMySourceBody {
    /**
     * All three fields are primitive ints, so any value left unset reads as zero instead of being
     * absent.
     */
    private int supplystatus;
    private int currentPage;
    private int eachPage;

    public int getSupplystatus() {
        return supplystatus;
    }

    public void setSupplystatus(int supplystatus) {
        this.supplystatus = supplystatus;
    }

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
