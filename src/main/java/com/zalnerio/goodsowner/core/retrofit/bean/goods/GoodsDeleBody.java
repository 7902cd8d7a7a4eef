/*
 * Request body holding only the supply string, which is null until set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class GoodsDeleBody {
    /**
     * supply:string,
     */

    String supply;

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }
}
