/*
 * Adds a clear button to an edit text by placing a 16 dp grey oval as the right compound drawable.
 * updateDelIcon decides visibility from focus and text length, and runs on every text change,
 * every focus change and once at construction. onTouchEvent treats a finger lift over that
 * drawable's area as a tap that empties the text.
 */
package com.zalnerio.goodsowner.core.common.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右端显示清除按钮，点它清空内容。
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable delIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Explicit bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's current bounds.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // 清除按钮：灰色圆点
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFFBBBBBB);
        icon.setSize(size, size);
        icon.setBounds(0, 0, size, size);
        delIcon = icon;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
        updateDelIcon();
    }

    private void updateDelIcon() {
        // Keeps the left, top and bottom drawables already set and swaps only the right one.
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? delIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Identity check: this runs only while the clear icon itself is shown, so another right
        // drawable is never treated as the button.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delIcon) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge to the view's right edge, right padding
            // included. For example, width 300 px, padding 20 and a 48 px icon give x from 232 to
            // 300.
            if (event.getX() >= right - delIcon.getBounds().width() && event.getX() <= getWidth()) {
                // Clearing triggers afterTextChanged, which hides the icon again; returning true
                // skips the normal handling of this release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
