/*
 * Builds the shared bottom-sheet layout for wheel pickers: a bar with cancel and confirm labels, a
 * thin divider, then a horizontal row that subclasses fill in addWheels. Subclasses create wheels
 * through newWheel, which registers each one so later divider changes reach it, and they load
 * content through setItems. Confirm calls the subclass onSubmit and then dismisses; cancel only
 * dismisses. Each color and divider setter updates both the stored field and any existing view, so
 * these setters work before and after the content is built.
 */
package com.zalnerio.goodsowner.core.common.widget.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择弹窗的公共部分：顶部“取消 / 确定”，下面一排滚轮（NumberPicker）。
 * 确定先回调 onSubmit() 再关闭，取消直接关闭。
 */
abstract class WheelPicker extends BasicPopup {
    /**
     * Stored so barButton can apply the colors when the content is first built; until then the
     * label views are null.
     */
    private int cancelTextColor = 0xFF666666;
    private int submitTextColor = 0xFF333333;
    private boolean lineVisible = true;
    private TextView tvCancel;
    private TextView tvSubmit;
    /**
     * Holds every wheel made by newWheel, so setLineVisible can reapply the divider to each one.
     */
    private final List<NumberPicker> wheels = new ArrayList<>();

    WheelPicker(Activity activity) {
        super(activity);
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
        if (tvCancel != null) {
            tvCancel.setTextColor(color);
        }
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
        if (tvSubmit != null) {
            tvSubmit.setTextColor(color);
        }
    }

    /**
     * 滚轮选中行上下的分隔线
     */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        for (NumberPicker wheel : wheels) {
            applyLine(wheel);
        }
    }

    private void applyLine(NumberPicker wheel) {
        // setSelectionDividerHeight exists only from API level 29. Older devices keep the platform
        // divider and ignore lineVisible.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setSelectionDividerHeight(lineVisible ? dp(1) : 0);
        }
    }

    int dp(float value) {
        // Converts density-independent pixels to device pixels, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    @Override
    protected View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = barButton("取消", cancelTextColor, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit = barButton("确定", submitTextColor, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs first, so the listener sees the selection while the popup is still
                // open.
                onSubmit();
                dismiss();
            }
        });
        // Zero width with weight 1 splits the bar into two equal halves; one label is aligned left
        // and the other right.
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(tvSubmit, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(activity);
        divider.setBackgroundColor(0xFFE5E5E5);
        // The divider is one raw pixel high, not one dp.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(dp(10), dp(10), dp(10), dp(10));
        // addWheels runs here, on the first show, after subclass constructors have finished and
        // setters such as setHideCounty have taken effect.
        addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barButton(String text, int color, int gravity) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(gravity);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /**
     * 新建一个滚轮并加到行里
     */
    NumberPicker newWheel(LinearLayout row, float weight) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking focus on the inner edit field stops typing into the wheel.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        applyLine(wheel);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        wheels.add(wheel);
        return wheel;
    }

    /**
     * 换滚轮的内容并选中 index；没有内容时显示一个空行
     */
    static void setItems(NumberPicker wheel, String[] items, int index) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        // The displayed values are cleared before the range changes, so the old array is never
        // shorter than the new range while the bounds move.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        // The index is clamped into range: -1 selects the first row and an oversized index selects
        // the last.
        wheel.setValue(Math.max(0, Math.min(index, items.length - 1)));
        // Wrapping is turned off again because changing the range can re-enable it.
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * 往行里加滚轮（内容第一次显示时调用）
     */
    abstract void addWheels(LinearLayout row);

    /**
     * 点了确定
     */
    abstract void onSubmit();
}
