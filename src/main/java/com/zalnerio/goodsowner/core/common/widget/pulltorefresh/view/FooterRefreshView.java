/*
 * Default footer for the pull layout: a tip view whose text follows the FooterView callbacks. It
 * shows a pull prompt, switches to a release prompt once progress reaches 1, and passes true as
 * show's second argument only while loading.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 默认上拉加载底部
 */
public class FooterRefreshView extends RefreshTipView implements FooterView {

    public FooterRefreshView(Context context) {
        super(context, Gravity.TOP);
        // The text is set in the constructor, before any callback arrives.
        normal();
    }

    @Override
    public void begin() {
        show("上拉加载更多", false);
    }

    @Override
    public void loading() {
        show("正在加载...", true);
    }

    @Override
    public void progress(float height, float percent) {
        // The layout caps percent at 1, so the release prompt appears exactly when the pull
        // reaches the footer height.
        show(percent >= 1 ? "释放立即加载" : "上拉加载更多", false);
    }

    @Override
    public void finishing(float height, float percent) {
        show("上拉加载更多", false);
    }

    @Override
    public void normal() {
        show("上拉加载更多", false);
    }

    @Override
    public View getView() {
        return this;
    }
}
