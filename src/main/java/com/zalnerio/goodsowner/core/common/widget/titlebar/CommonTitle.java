/*
 * Title bar built in code: a back label on the left, a title spanning the bar beneath, and two
 * right-side controls, a text and an icon, placed at the same spot with at most one shown. Each
 * init overload first resets both right controls, then the text or icon overload enables one of
 * them and records it in rightView, which setRightViewVisible and getRightBtn act on. Back clicks
 * find the hosting Activity through the context chain.
 */
package com.zalnerio.goodsowner.core.common.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用标题栏：左边返回，中间标题，右边文字或图标按钮。
 * 每次 init 都重设右边按钮（只给标题的 init 会把右边按钮隐藏）。返回调用所在 Activity 的 onBackPressed()。
 */
public class CommonTitle extends RelativeLayout {
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    /**
     * 当前使用的右边按钮
     */
    private View rightView;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Minimum height 48dp; the back, title and right controls all use MATCH_PARENT height and
        // fill it.
        setMinimumHeight(dp(48));
        int padding = dp(15);

        tvBack = new TextView(context);
        tvBack.setText("返回");
        tvBack.setTextColor(0xFF333333);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvBack.setGravity(Gravity.CENTER);
        tvBack.setPadding(padding, 0, padding, 0);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the context chain leads to no Activity, e.g. an application
                // context.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(tvBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        // The title spans the whole width, so its text is centered on the bar whatever the side
        // controls show; 70dp padding on each side keeps it clear of them, and single-line mode
        // keeps long titles on one line.
        tvTitle.setPadding(dp(70), 0, dp(70), 0);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Index 0 puts the title first in drawing order, so the back and right controls stay on
        // top and receive touches where they overlap it.
        addView(tvTitle, 0, titleParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF333333);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 54dp width with 15dp side padding and 12dp vertical padding leaves a 24dp area for the
        // icon on a 48dp bar.
        ivRight.setPadding(padding, dp(12), padding, dp(12));
        ivRight.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(54), ViewGroup.LayoutParams.MATCH_PARENT);
        iconParams.addRule(ALIGN_PARENT_RIGHT);
        iconParams.addRule(CENTER_VERTICAL);
        addView(ivRight, iconParams);

        // Before any init the text control is the one setRightViewVisible acts on, matching the
        // reset in init.
        rightView = tvRight;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; a context that is not a wrapper
        // ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void init(String title, boolean showBack) {
        tvTitle.setText(title);
        tvBack.setVisibility(showBack ? VISIBLE : GONE);
        // Both right controls are hidden and lose their listeners on every call; tvRight keeps its
        // last text, which shows again if setRightViewVisible(true) follows this overload.
        tvRight.setVisibility(GONE);
        tvRight.setOnClickListener(null);
        ivRight.setVisibility(GONE);
        ivRight.setOnClickListener(null);
        rightView = tvRight;
    }

    public void init(String title, boolean showBack, String rightText, OnClickListener rightClick) {
        // Reuses the reset, then turns on only the text control.
        init(title, showBack);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(rightClick);
        tvRight.setVisibility(VISIBLE);
        rightView = tvRight;
    }

    public void init(String title, boolean showBack, int rightIconRes, OnClickListener rightClick) {
        // Reuses the reset, then turns on only the icon control, which takes over as rightView.
        init(title, showBack);
        ivRight.setImageResource(rightIconRes);
        ivRight.setOnClickListener(rightClick);
        ivRight.setVisibility(VISIBLE);
        rightView = ivRight;
    }

    public void setRightViewVisible(boolean visible) {
        // Acts only on the control chosen by the last init call.
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getRightBtn() {
        return rightView;
    }
}
