/*
 * Base row for the default pull-to-refresh views: an indeterminate spinner, hidden at first,
 * followed by a grey tip label, centered horizontally with the vertical alignment chosen by the
 * subclass; subclasses change it only through show().
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 默认头部 / 底部的共同样子：一行“转圈 + 提示文字”，居中。
 */
abstract class RefreshTipView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView tipView;

    RefreshTipView(Context context, int gravity) {
        super(context);
        setOrientation(HORIZONTAL);
        // The caller's gravity supplies the vertical part, e.g. BOTTOM keeps the row at the lower
        // edge when the view is given more height than it needs.
        setGravity(Gravity.CENTER_HORIZONTAL | gravity);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // 20dp is converted to pixels once; half of it is the top and bottom padding and the gap
        // between spinner and text.
        int padding = size / 2;
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = padding;
        addView(progressBar, barParams);
        tipView = new TextView(context);
        tipView.setTextColor(0xFF999999);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void show(String tip, boolean busy) {
        tipView.setText(tip);
        // GONE rather than INVISIBLE, so when idle the label alone is centered instead of leaving
        // room for the spinner.
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
