/*
 * Callback reporting a tapped position; GoodsTypePopu implements it to reread grid selections.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

public interface PublishGoodTagSelectListener {
    void slectValue(int position);
}
