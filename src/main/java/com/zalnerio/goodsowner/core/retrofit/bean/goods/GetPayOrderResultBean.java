/*
 * Adds a pay order info payload, named data, on top of the fields of the shared base bean.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;

public class GetPayOrderResultBean extends BaseBean {
    private PayOrderInfoBean data;

    public PayOrderInfoBean getData() {
        return data;
    }

    public void setData(PayOrderInfoBean data) {
        this.data = data;
    }
}
