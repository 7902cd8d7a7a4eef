/*
 * Callback that receives the current text each time an input field changes.
 */
package com.zalnerio.goodsowner.core.common.widget.edittext.listener;

/**
 * 输入框内容监听
 */
public interface EditTextListener {
    void edittextChange(String content);
}
