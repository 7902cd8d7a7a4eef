/*
 * Wraps a Dialog shown as a full-width, content-height sheet at the bottom of the screen. The
 * constructor configures the window. makeContentView creates the content on the first show, and
 * later shows reuse it. Key-down events go to the overridable onKeyDown.
 */
package com.zalnerio.goodsowner.core.common.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹窗基类：包一个 Dialog，贴屏幕底部、全屏宽、高度随内容。
 * 内容在第一次 show() 时才由 makeContentView() 生成（子类在 super() 之后才给字段赋值），之后复用。
 */
public abstract class BasicPopup {
    protected Activity activity;
    private final Dialog dialog;
    private View contentView;

    public BasicPopup(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only key-down events reach onKeyDown, and returning true consumes the key.
                // Returning false keeps the dialog's default handling, so back still closes it.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding remove the dialog frame, so the content
        // reaches the screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * @return 弹窗内容
     */
    protected abstract View makeContentView();

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void show() {
        // The view is built once and reused, so state a subclass changes after the first show must
        // update the existing views directly.
        if (contentView == null) {
            contentView = makeContentView();
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
        // Sets full width and content height on the window once it has been shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        // The check lets dismiss be called when the dialog is already hidden, for example after a
        // touch outside it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * 按键按下时调用，返回 true 表示已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
