/*
 * Callback fired when the back key is pressed while an input field has focus.
 */
package com.zalnerio.goodsowner.core.common.widget.edittext.listener;

/**
 * 虚拟键盘上的返回操作
 */
public interface EditTextBackListener {
    void clickKeyBack();
}
