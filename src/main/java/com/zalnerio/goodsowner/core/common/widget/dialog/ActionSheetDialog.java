/*
 * Builds a bottom-anchored menu dialog entirely in code: a sheet holding a title and a ListView of
 * the given strings, with a separate cancel text below it. A BaseAdapter reads the items array and
 * the current itemTextColor on each bind, so the chained setters can change the look after
 * construction. Item clicks are forwarded unchanged to the OnOperItemClickL listener; only the
 * cancel text dismisses the dialog itself.
 */
package com.zalnerio.goodsowner.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.widget.dialog.listener.OnOperItemClickL;

/**
 * 底部操作菜单：可选标题、选项列表、单独的取消按钮。
 * 列表背景色、选项文字色在显示后设置也即时生效；选项点击回调 OnOperItemClickL，由调用方自己关闭。
 */
public class ActionSheetDialog extends Dialog {
    /**
     * Never null; a null argument becomes an empty array, which gives an empty list under the
     * title.
     */
    private final String[] items;
    private final TextView titleView;
    private final ListView listView;
    private final BaseAdapter adapter;
    /**
     * Read in getView on every bind, so a later change applies once the adapter is notified.
     */
    private int itemTextColor = 0xFF303030;
    private OnOperItemClickL onOperItemClickL;

    /**
     * @param animateView 未使用（显示动画的参照 View）
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items == null ? new String[0] : items;
        // Must come before setContentView, which the constructor calls below; it removes the
        // default dialog title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText("请选择");
        titleView.setTextColor(0xFF8F8F8F);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundColor(0xFFDDDDDD);
        sheet.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        listView = new ListView(context);
        listView.setBackgroundColor(0xFFDDDDDD);
        listView.setDivider(new ColorDrawable(0xFFD7D7D9));
        // The divider height is in pixels, not dp, so it stays one pixel thick on every screen
        // density.
        listView.setDividerHeight(1);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return ActionSheetDialog.this.items.length;
            }

            @Override
            public Object getItem(int position) {
                return ActionSheetDialog.this.items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused only when it is a TextView; text and colour are reset
                // on each bind because recycled rows carry old values.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : itemView();
                tv.setText(ActionSheetDialog.this.items[position]);
                tv.setTextColor(itemTextColor);
                return tv;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, item taps do nothing and the dialog stays open.
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView();
        cancel.setText("取消");
        cancel.setTextColor(0xFF44A2FF);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // The cancel block is spaced from the sheet by the same margin as the outer padding.
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        // A transparent window background means only the sheet and the cancel block are drawn; the
        // window is pinned to the bottom at full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels, truncating toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView itemView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setMinHeight(dp(48));
        return tv;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        // GONE rather than INVISIBLE, so a hidden title takes no space.
        titleView.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog lvBgColor(int color) {
        listView.setBackgroundColor(color);
        return this;
    }

    /**
     * Each setter returns this for chaining. Rows read the colour only when bound, so
     * notifyDataSetChanged is what repaints the visible ones.
     */
    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
