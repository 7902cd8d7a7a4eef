/*
 * Draws a horizontal step bar: an Indicator view on top paints nodes and connecting lines on a
 * canvas, and a row of equally weighted labels underneath names the steps. Both read the same
 * steps list, so each column of the indicator lines up with one label. setStepViewTexts replaces
 * the list and rebuilds the labels; the other setters change only colors, icons or text size, then
 * redraw the indicator or restyle the labels through updateLabels. State values come from
 * StepBean.
 */
package com.zalnerio.goodsowner.core.common.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.widget.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤条：上面一排节点和连线，下面一排步骤名。
 * 节点图标按状态：已完成 / 当前 / 未到；连线到当前节点为止用完成色，之后用未完成色；
 * 步骤名已完成和当前用完成色，未到用未完成色。setStepViewTexts 每次替换全部步骤。
 */
public class HorizontalStepView extends LinearLayout {
    private final Indicator indicator;
    private final LinearLayout labelRow;
    private List<StepBean> steps = new ArrayList<>();
    private int textSize = 14;
    private int completedTextColor = 0xFF333333;
    private int unCompletedTextColor = 0xFF999999;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        indicator = new Indicator(context);
        // Fixed 24dp height; Indicator.onDraw derives the node radius from this height, so it sets
        // the node size.
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 24)));
        labelRow = new LinearLayout(context);
        labelRow.setOrientation(HORIZONTAL);
        LayoutParams labelParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(context, 6);
        addView(labelRow, labelParams);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> stepBeans) {
        // Copies the list, so later changes to the caller's list do not reach the view; null
        // becomes an empty list, which leaves no labels and makes the indicator draw nothing.
        steps = stepBeans == null ? new ArrayList<StepBean>() : new ArrayList<>(stepBeans);
        labelRow.removeAllViews();
        for (StepBean step : steps) {
            TextView label = new TextView(getContext());
            label.setText(step.getName());
            label.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives every label an equal share of the row, matching the
            // column width getWidth() / count that the indicator uses.
            labelRow.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // New labels have default styling, so size and colors are applied here once they exist.
        updateLabels();
        indicator.invalidate();
        return this;
    }

    /**
     * @param textSize 单位 sp
     */
    public HorizontalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        updateLabels();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        indicator.completedLineColor = color;
        indicator.invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        indicator.unCompletedLineColor = color;
        indicator.invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        updateLabels();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        updateLabels();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        indicator.completeIcon = icon;
        indicator.invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        indicator.defaultIcon = icon;
        indicator.invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        indicator.attentionIcon = icon;
        indicator.invalidate();
        return this;
    }

    private void updateLabels() {
        // Runs to the smaller of the label count and the step count; when a setter is called
        // before any steps are set it does nothing, and the stored values are applied on the next
        // setStepViewTexts.
        for (int i = 0; i < labelRow.getChildCount() && i < steps.size(); i++) {
            TextView label = (TextView) labelRow.getChildAt(i);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Only STEP_UNDO gets the uncompleted color; current, completed and any other state
            // value use the completed color.
            label.setTextColor(steps.get(i).getState() == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
        }
    }

    /**
     * 节点和连线；节点在每列中间，和下面的步骤名对齐
     */
    private class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int completedLineColor = 0xFF333333;
        int unCompletedLineColor = 0xFFDDDDDD;
        Drawable completeIcon;
        Drawable defaultIcon;
        Drawable attentionIcon;

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = steps.size();
            if (count == 0) {
                return;
            }
            // Each step owns one column; e.g. width 400 with 4 steps gives column 100 and node
            // centers at 50, 150, 250 and 350.
            float column = getWidth() / (float) count;
            float centerY = getHeight() / 2f;
            // The node radius is half the view height, so each icon is a square as tall as the
            // indicator.
            int radius = getHeight() / 2;
            // The stroke width matters only for the lines; the dots use the paint's default FILL
            // style.
            paint.setStrokeWidth(dp(getContext(), 2));
            // 最后一个已完成或当前的节点之前的线用完成色
            int reached = -1;
            // reached ends as the highest index whose state is not STEP_UNDO, or -1 when none is;
            // e.g. states COMPLETED, CURRENT, UNDO, UNDO give 1.
            for (int i = 0; i < count; i++) {
                if (steps.get(i).getState() != StepBean.STEP_UNDO) {
                    reached = i;
                }
            }
            for (int i = 0; i + 1 < count; i++) {
                // Segment i joins node i and node i + 1 and is completed only when i < reached;
                // with reached 1, segment 0 is completed and segments 1 and 2 are not, and with
                // reached -1 or 0 no segment is.
                paint.setColor(i < reached ? completedLineColor : unCompletedLineColor);
                // Segments start and stop one radius from each center, so they end at the node
                // edges; with column 100 and radius 20, segment 0 runs from 70 to 130.
                float startX = column * (i + 0.5f) + radius;
                float endX = column * (i + 1.5f) - radius;
                canvas.drawLine(startX, centerY, endX, centerY, paint);
            }
            for (int i = 0; i < count; i++) {
                int state = steps.get(i).getState();
                // COMPLETED uses completeIcon, CURRENT uses attentionIcon, and UNDO or any other
                // value uses defaultIcon.
                Drawable icon = state == StepBean.STEP_COMPLETED ? completeIcon
                        : state == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon;
                int centerX = (int) (column * (i + 0.5f));
                if (icon != null) {
                    icon.setBounds(centerX - radius, 0, centerX + radius, getHeight());
                    icon.draw(canvas);
                } else {
                    // Without an icon a filled dot of half the node radius is drawn instead, in
                    // the line colors: uncompleted for STEP_UNDO, completed otherwise.
                    paint.setColor(state == StepBean.STEP_UNDO ? unCompletedLineColor : completedLineColor);
                    canvas.drawCircle(centerX, centerY, radius / 2f, paint);
                }
            }
        }
    }
}
