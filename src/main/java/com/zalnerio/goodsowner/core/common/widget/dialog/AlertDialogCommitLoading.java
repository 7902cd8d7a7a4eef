/*
 * Shows a loading dialog as soon as it is built, with a custom layout holding a message and an
 * icon whose frame animation starts at once. Callers may then change the message, check whether it
 * is still showing, and call dismiss, which stops the animation before closing the dialog.
 */
package com.zalnerio.goodsowner.core.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

/**
 * 功能简述:提交加载对话框
 *
 */
public class AlertDialogCommitLoading {

    private TextView mMessage;
    // loading
    private ImageView mLoadingIcon;

    private Context mContext;
    private AlertDialog ad;

    public AlertDialogCommitLoading(Context context, boolean mSetCanceledOnTouchOutside) {
        mContext = context;

        ad = new AlertDialog.Builder(context, R.style.AppBaseDialogStyle).create();
        ad.setCanceledOnTouchOutside(mSetCanceledOnTouchOutside);
        // show() comes before setContentView because showing builds the AlertDialog's own layout,
        // which would otherwise replace the custom one.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_commit_loading);
        mMessage = (TextView) window.findViewById(R.id.alertDialogCommit_message);
        mLoadingIcon = (ImageView) window.findViewById(R.id.alertDialogCommit_icon);

        AnimationDrawable mAnimationDrawable = (AnimationDrawable)mLoadingIcon.getDrawable();
        // The null check covers an icon with no drawable.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    /**
     * Takes a string resource id as Integer or a String; any other type, null included, leaves the
     * text unchanged.
     */
    public void setMessage(Object obj) {
        if (obj instanceof Integer) {
            mMessage.setText((Integer) obj);
        } else if (obj instanceof String) {
            mMessage.setText((String) obj);
        }
    }

    public boolean getIsShow() {
        return ad.isShowing();
    }

    public void dismiss() {
        // loading销毁
        AnimationDrawable mAnimationDrawable = (AnimationDrawable)mLoadingIcon.getDrawable();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }

        ad.dismiss();
    }

}
