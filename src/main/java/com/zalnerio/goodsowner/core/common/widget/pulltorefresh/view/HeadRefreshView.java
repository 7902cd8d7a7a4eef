/*
 * Pull-to-refresh header that turns each HeadView callback into a tip text and a spinner state
 * through the inherited show(); only loading() shows the spinner, and getView() hands this view
 * itself to the caller.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 默认下拉刷新头部
 */
public class HeadRefreshView extends RefreshTipView implements HeadView {

    public HeadRefreshView(Context context) {
        super(context, Gravity.BOTTOM);
        // Sets the idle text at once, so the header is not blank before the first callback.
        normal();
    }

    @Override
    public void begin() {
        show("下拉刷新", false);
    }

    @Override
    public void loading() {
        show("正在刷新...", true);
    }

    @Override
    public void progress(float height, float percent) {
        // A percent of 1 or more, e.g. 1.2, asks the user to release; 0.8 still asks them to pull.
        show(percent >= 1 ? "释放立即刷新" : "下拉刷新", false);
    }

    @Override
    public void finishing(float height, float percent) {
        show("下拉刷新", false);
    }

    @Override
    public void normal() {
        show("下拉刷新", false);
    }

    @Override
    public View getView() {
        return this;
    }
}
