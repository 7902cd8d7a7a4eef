/*
 * Shows a row of password boxes drawn over a transparent numeric edit text, which holds the real
 * input. The edit text is added first and boxRow second, so the boxes draw on top while typing
 * goes to the field. afterTextChanged maps the text length onto the boxes, one dot per typed
 * digit, then notifies the change listener and, at exactly pwdLength characters, the finish
 * listener. initStyle must run to create the boxes; until then pwdViews is empty and pwdLength is
 * 0, so typing shows no dots and never finishes.
 */
package com.zalnerio.goodsowner.core.common.widget.paypsw;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.widget.edittext.ListenerKeyBackEditText;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 支付密码输入框：一排 pwdLength 个格子，每输入一位显示一个圆点。
 * 真正的输入框（数字密码，限长 pwdLength）在格子下面，透明。
 */
public class PayPwdEditText extends RelativeLayout {
    private static final String DOT = "●";
    private final ListenerKeyBackEditText editText;
    private final LinearLayout boxRow;
    /**
     * Starts empty so that the watcher's loop does nothing before initStyle.
     */
    private TextView[] pwdViews = new TextView[0];
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;
    private EditTextListener onTextChangeListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new ListenerKeyBackEditText(context);
        editText.setBackground(null);
        // Transparent text and a hidden cursor keep the real digits from showing under the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                for (int i = 0; i < pwdViews.length; i++) {
                    pwdViews[i].setText(i < text.length() ? DOT : "");
                }
                if (onTextChangeListener != null) {
                    // Called on every change, deletions included, with the full current text.
                    onTextChangeListener.edittextChange(text);
                }
                // Fires each time the text reaches the full length, for example on the sixth digit
                // of 6; deleting one digit and typing again fires it again.
                if (pwdLength > 0 && text.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(text);
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param bgDrawableRes     格子整体的背景
     * @param pwdLength         密码位数
     * @param splitLineWidth    格子间分隔线宽（dp）
     * @param splitLineColorRes 分隔线颜色资源
     * @param pwdColorRes       圆点颜色资源
     * @param pwdTextSize       圆点大小（sp）
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                          int pwdColorRes, int pwdTextSize) {
        this.pwdLength = pwdLength;
        // The length filter stops input at pwdLength characters, the exact length that fires
        // onFinish.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        boxRow.removeAllViews();
        boxRow.setBackgroundResource(bgDrawableRes);
        // At least 1 pixel, so a width that rounds down, such as 0.5 dp at density 1.0, still
        // draws a line.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        int lineColor = ContextCompat.getColor(getContext(), splitLineColorRes);
        int pwdColor = ContextCompat.getColor(getContext(), pwdColorRes);
        // Boxes are rebuilt on each call, with a split line before every box but the first. Six
        // boxes get five lines, and the boxes share the remaining width equally.
        pwdViews = new TextView[pwdLength];
        String text = editText.getText().toString();
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(lineColor);
                boxRow.addView(line, new LinearLayout.LayoutParams(lineWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(pwdColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
            // Boxes reflect text already typed, so calling initStyle again keeps the dots.
            box.setText(i < text.length() ? DOT : "");
            boxRow.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            pwdViews[i] = box;
        }
        // 格子不接收点击，点击落到下面的输入框上
        editText.requestFocus();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public void setOnTextChangeListener(EditTextListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public ListenerKeyBackEditText getEditText() {
        return editText;
    }

    /**
     * Returns the real entered digits, not the dots.
     */
    public String getPwdText() {
        return editText.getText().toString();
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
