/*
 * Builds a horizontal row of equal-weight tab items in code from a TabEntity list and keeps one
 * selected position. setTabList rebuilds the children and fills three parallel lists (tabs, icons,
 * labels) whose index i matches child i of this layout. updateSelection walks them together to
 * apply icon, text colour and selected state. Clicks and setSelectTab share one path that stores
 * the position, restyles the items and then notifies the listener.
 */
package com.zalnerio.goodsowner.core.common.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 TabEntity 一项，等宽，图标 + 文字，可带数字角标或小红点。
 * 点击或 setSelectTab() 都会选中该项并回调 onTabItemClick()。
 */
public class BottomBarLayout extends LinearLayout {
    /**
     * Colours for unselected and selected labels; changing either restyles the current items at
     * once.
     */
    private int normalTextColor = 0xFF999999;
    private int selectTextColor = 0xFF333333;
    private final List<TabEntity> tabs = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private OnTabItemClickListener onTabItemClickListener;
    /**
     * -1 means no tab is selected, and every item then shows its normal icon and colour.
     */
    private int selectedPosition = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Converts dp to pixels, truncating toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        updateSelection();
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        updateSelection();
    }

    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    /**
     * All three lists are cleared together with the children so their indexes stay aligned; a null
     * list leaves an empty bar.
     */
    public void setTabList(List<TabEntity> tabList) {
        removeAllViews();
        tabs.clear();
        icons.clear();
        labels.clear();
        if (tabList != null) {
            for (int i = 0; i < tabList.size(); i++) {
                tabs.add(tabList.get(i));
                addView(makeItem(tabList.get(i), i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // A selection still in range survives a rebuild and is restyled without calling the
        // listener; one past the new end is reset to none. For example, position 3 with a new list
        // of 3 tabs becomes -1.
        if (selectedPosition >= tabs.size()) {
            selectedPosition = -1;
        }
        updateSelection();
    }

    private View makeItem(TabEntity tab, final int position) {
        FrameLayout item = new FrameLayout(getContext());
        item.setClickable(true);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the item is built, so it matches only the list
                // that built it; setTabList always replaces all items at once.
                setSelectTab(position);
            }
        });

        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView label = new TextView(getContext());
        label.setText(tab.getText());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(2);
        column.addView(label, labelParams);
        item.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // 角标和小红点在图标右上方
        if (tab.getNewsCount() > 0) {
            // A positive count wins over showPoint, and counts above 99 are shown as "99+".
            TextView badge = new TextView(getContext());
            badge.setText(tab.getNewsCount() > 99 ? "99+" : String.valueOf(tab.getNewsCount()));
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setBackground(redShape(GradientDrawable.RECTANGLE, dp(8)));
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With CENTER_HORIZONTAL, FrameLayout shifts the badge right of centre by the full
            // left margin. A 16 dp badge therefore starts 24 - 8 = 16 dp right of centre, 4 dp
            // past the right edge of the 24 dp icon.
            badgeParams.leftMargin = dp(24);
            badgeParams.topMargin = dp(2);
            item.addView(badge, badgeParams);
        } else if (tab.isShowPoint()) {
            View point = new View(getContext());
            point.setBackground(redShape(GradientDrawable.OVAL, 0));
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(dp(8), dp(8),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The same offset rule applies to the dot: the 8 dp dot starts 18 - 4 = 14 dp right of
            // centre, 2 dp past the icon edge.
            pointParams.leftMargin = dp(18);
            pointParams.topMargin = dp(4);
            item.addView(point, pointParams);
        }

        // Added last, at the same index as the tab and the child view, which updateSelection
        // relies on.
        icons.add(icon);
        labels.add(label);
        return item;
    }

    private static GradientDrawable redShape(int shape, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(radius);
        drawable.setColor(0xFFF43530);
        return drawable;
    }

    /**
     * 选中第 position 项并回调监听
     */
    public void setSelectTab(int position) {
        // Out-of-range positions, including any position on an empty bar, are ignored without a
        // callback; re-selecting the current tab still notifies the listener.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        updateSelection();
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onTabItemClick(position);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == selectedPosition;
            TabEntity tab = tabs.get(i);
            int iconId = selected ? tab.getSelectIconId() : tab.getNormalIconId();
            // An icon id of 0 is skipped, so that ImageView keeps whatever image it had, which is
            // none for a fresh item.
            if (iconId != 0) {
                icons.get(i).setImageResource(iconId);
            }
            labels.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            // Selected state is set on the whole item so that state-list drawables on it can
            // react.
            getChildAt(i).setSelected(selected);
        }
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(int position);
    }
}
