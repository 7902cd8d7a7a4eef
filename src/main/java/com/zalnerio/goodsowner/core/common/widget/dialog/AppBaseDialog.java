/*
 * Builds a centred dialog with a title, a message and two text buttons separated by a divider. The
 * constructor inflates the layout and sizes the window, so every setter can be called right after
 * construction and before show. Message and button setters take either a string resource id as
 * Integer or a String, and ignore any other type. Hiding either button also hides the divider, and
 * no method shows it again.
 */
package com.zalnerio.goodsowner.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

/**
 * 功能简述:公用对话框
 *
 */

public class AppBaseDialog extends Dialog {

    private Context context;
    TextView titleView;
    TextView messageView;

    private TextView tv_left_btn;
    private TextView tv_right_btn;

    /**
     * Divider between the two buttons; it is hidden whenever either button is hidden.
     */
    private View mDidiver;

    public AppBaseDialog(Context context) {
        this(context, R.style.AppBaseDialogStyle);
    }

    public AppBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With setCancelable(false) below, super.onBackPressed does not cancel, so this dismiss is
        // what lets the back key close the dialog.
        dismiss();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_app_base, null);

        titleView = (TextView) view.findViewById(R.id.title);
        messageView = (TextView) view.findViewById(R.id.message);

        tv_left_btn = (TextView) view.findViewById(R.id.tv_left_btn);
        tv_right_btn = (TextView) view.findViewById(R.id.tv_right_btn);

        mDidiver = view.findViewById(R.id.visible_divider);

        Window dialogWindow = this.getWindow();
        // lp is the window's own attributes object, filled in below and then passed to
        // addContentView; a 1080-pixel-wide display gives 1080 * 80 / 100 = 864 pixels of width.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // 80% of the screen width; the height follows the content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 80 / 100;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.addContentView(view, lp);

        // Touches outside and the back key no longer cancel, so the dialog closes through button
        // listeners or the back key override.
        setCancelable(false);
    }

    /**
     * Sets the layout's title view, not the window title, from a String or a string resource id.
     */
    public void setTitle(String message) {
        titleView.setText(message);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setMessage(Object message) {
        if (message instanceof Integer) {
            messageView.setText((Integer) message);
        } else if (message instanceof String) {
            messageView.setText((String) message);
        }
        // Posting waits until the new text is laid out, since getLineCount is only meaningful
        // after layout; a message that wraps to two lines is left-aligned, one line is centred.
        messageView.post(new Runnable() {
            @Override
            public void run() {
                if(messageView.getLineCount()>1){
                    messageView.setGravity(Gravity.LEFT);
                }else {
                    messageView.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    /**
     * color is a raw color int applied before the text, unlike the button setters, which take a
     * color resource id.
     */
    public void setMessage(Object message,int color) {
        messageView.setTextColor(color);
        setMessage(message);
    }

    public void setLeftBtn(Object resId, View.OnClickListener listener) {
        if (resId instanceof Integer) {
            tv_left_btn.setText((Integer) resId);
        } else if (resId instanceof String) {
            tv_left_btn.setText((String) resId);
        }
        tv_left_btn.setOnClickListener(listener);
    }

    /**
     * Changes only the listener and keeps whatever text the layout or an earlier call set.
     */
    public void setLeftBtn(View.OnClickListener listener) {
        tv_left_btn.setOnClickListener(listener);
    }

    /**
     * colorResId is a color resource id resolved through getColor.
     */
    public void setLeftBtn(int colorResId,Object resId, View.OnClickListener listener) {
        tv_left_btn.setTextColor(context.getResources().getColor(Integer.valueOf(colorResId)));
        setLeftBtn(resId, listener);
    }

    public void setRightBtn(Object resId, View.OnClickListener listener) {
        if (resId instanceof Integer) {
            tv_right_btn.setText((Integer) resId);
        } else if (resId instanceof String) {
            tv_right_btn.setText((String) resId);
        }
        tv_right_btn.setOnClickListener(listener);
    }

    public void setRightBtn(View.OnClickListener listener) {
        tv_right_btn.setOnClickListener(listener);
    }

    public void setRightBtn(int colorResId,Object resId, View.OnClickListener listener) {
        tv_right_btn.setTextColor(context.getResources().getColor(Integer.valueOf(colorResId)));
        setRightBtn(resId, listener);
    }

    /**
     * Colors may be a color resource id as Integer or a string that Color.parseColor accepts, such
     * as "#FF0000"; any other type keeps the current color. Passing true for both buttons does not
     * bring back a divider hidden earlier.
     */
    public void setDialogBtnVisible(boolean leftBtn,Object leftColor,boolean rightBtn,Object rightcolor) {
        if(leftBtn){
            tv_left_btn.setVisibility(View.VISIBLE);
           if(leftColor instanceof Integer){
               tv_left_btn.setTextColor(context.getResources().getColor((Integer) leftColor));
            }else if(leftColor instanceof String){
               tv_left_btn.setTextColor(Color.parseColor((String)leftColor));
           }
        }else{
            tv_left_btn.setVisibility(View.GONE);
            mDidiver.setVisibility(View.GONE);
        }

        if(rightBtn){
            tv_right_btn.setVisibility(View.VISIBLE);
            if(rightcolor instanceof Integer){
                tv_right_btn.setTextColor(context.getResources().getColor((Integer) rightcolor));
            }else if(rightcolor instanceof String){
                tv_right_btn.setTextColor(Color.parseColor((String)rightcolor));
            }
        }else{
            tv_right_btn.setVisibility(View.GONE);
            mDidiver.setVisibility(View.GONE);
        }
    }

    public void hideTitle(){
        titleView.setVisibility(View.GONE);
    }

    public void hideLeftBtn(){
        tv_left_btn.setVisibility(View.GONE);
        mDidiver.setVisibility(View.GONE);
    }

    public void hideRightBtn(){
        tv_right_btn.setVisibility(View.GONE);
        mDidiver.setVisibility(View.GONE);
    }

}
