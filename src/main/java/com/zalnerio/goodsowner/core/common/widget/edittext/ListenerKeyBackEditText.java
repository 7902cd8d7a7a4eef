/*
 * Intercepts the back key before the input method handles it and hands it to an
 * EditTextBackListener when one is set.
 */
package com.zalnerio.goodsowner.core.common.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextBackListener;

/**
 * 软键盘弹出时按返回键，弹窗收不到该键，这里先拦下并回调 EditTextBackListener。
 */
public class ListenerKeyBackEditText extends AppCompatEditText {
    private EditTextBackListener backListener;

    public ListenerKeyBackEditText(Context context) {
        super(context);
    }

    public ListenerKeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerKeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(EditTextBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Both the down and the up event are consumed, so neither reaches the input method, but
        // the listener fires only on the up event, once per press. With no listener, the normal
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                backListener.clickKeyBack();
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
