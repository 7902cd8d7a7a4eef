/*
 * Paged query body filtered by a published-order status, with the current page and the page size.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class GetWayBillListBody {
    /**
     * All three fields are primitive ints defaulting to zero, so an unset status or paging value
     * reads as zero.
     */
    private int puborderstatus;
    private int currentPage;
    private int eachPage;

    public int getPuborderstatus() {
        return puborderstatus;
    }

    public void setPuborderstatus(int puborderstatus) {
        this.puborderstatus = puborderstatus;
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
