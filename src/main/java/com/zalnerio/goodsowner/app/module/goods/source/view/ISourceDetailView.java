/*
 * View contract that receives one GoodsDetailBean to bind and offers actions to locate and call
 * the driver.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

public interface ISourceDetailView {

    void bindDatas(GoodsDetailBean goodsDetailBean);

    void locationDriver();

    void callDriver();

}
