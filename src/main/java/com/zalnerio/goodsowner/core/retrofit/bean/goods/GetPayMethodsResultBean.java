/*
 * Holds the list of pay methods under the field name channel; the list is null until set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

public class GetPayMethodsResultBean {
    private List<PayMethodBean> channel;

    public List<PayMethodBean> getChannel() {
        return channel;
    }

    public void setChannel(List<PayMethodBean> channel) {
        this.channel = channel;
    }
}
