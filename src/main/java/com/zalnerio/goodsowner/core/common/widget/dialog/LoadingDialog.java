/*
 * Shows a square, centred, non-cancelable dialog holding an image with a frame animation. Callers
 * use onShow and onDismiss rather than show and dismiss: both first check that the owning Activity
 * is not destroyed and do nothing if it is. Both start or stop the animation by posting to the
 * image view rather than calling it directly.
 */
package com.zalnerio.goodsowner.core.common.widget.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;

public class LoadingDialog extends Dialog {
    private ImageView loadingProgressView;
    private AnimationDrawable anim;
    private Context context;

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // setCancelable(false) stops super from cancelling, so this dismiss is what lets the back
        // key close the dialog.
        dismiss();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.loading_dialog, null);

        loadingProgressView = (ImageView) view.findViewById(R.id.load_view);

        // anim stays null when the image has no drawable; both animation runnables check for that.
        anim = (AnimationDrawable) loadingProgressView.getDrawable();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width and height both come from dip2px with 80, giving a square window.
        lp.width = CommonUtils.dip2px(context, 80);
        lp.height = CommonUtils.dip2px(context, 80);
        this.addContentView(view, lp);

        setCancelable(false);
    }

    public void onShow() {
        if (isValidContext()) {
            // The start is queued rather than run now, so it takes effect after show() below has
            // put the view on screen.
            loadingProgressView.post(new Runnable() {
                @Override
                public void run() {
                    if (anim != null) {
                        anim.start();
                    }
                }
            });

            show();
        }
    }

    public void onDismiss() {
        if (isValidContext()) {

            if (loadingProgressView != null) {
                loadingProgressView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (anim != null) {
                            anim.stop();
                        }
                    }
                });
            }
            // Dismisses only while showing, so a second onDismiss call only queues another stop.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * context must be an Activity or the cast throws. Returns false once the activity is
     * destroyed, finishing or not. isDestroyed needs API 17.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isValidContext() {
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) {
            // The finishing state is logged for information only; a destroyed activity returns
            // false either way.
            LoggerUtils.i("YXH", "Activity is invalid. isFinishing-->" + activity.isFinishing());
            return false;
        }
        return true;
    }

}
