/*
 * Callback with no arguments, fired when a dialog button is pressed.
 */
package com.zalnerio.goodsowner.core.common.widget.dialog.listener;

/**
 * 按钮被点击事件回调
 */
public interface OnBtnClickL {
    void onBtnClick();
}
