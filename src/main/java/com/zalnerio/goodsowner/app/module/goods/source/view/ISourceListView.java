/*
 * View contract that inherits IBaseView's members; its only own method takes a GoodsListBean for
 * display.
 */
package com.zalnerio.goodsowner.app.module.goods.source.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;

public interface ISourceListView extends IBaseView{

    void bindDatas(GoodsListBean listBean);


}
