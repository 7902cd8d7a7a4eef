/*
 * Wraps a PopupWindow showing the order-detail menu inflated from top_right_menu_layout. The
 * constructor builds the window once. Callers then toggle the contact-customer entry, attach its
 * click listener, show the menu below an anchor view and dismiss it. The window is created in the
 * constructor and reused for every show.
 */
package com.zalnerio.goodsowner.core.common.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

public class PopupMenuOrderDetail {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private TextView tv_contact_customer;

    public PopupMenuOrderDetail(Context context) {
        mContext = context;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.top_right_menu_layout, null);
        tv_contact_customer = (TextView) contentView.findViewById(R.id.tv_contact_customer);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽和高

        // A fully transparent background drawable lets the window react to outside touches, so
        // tapping elsewhere can close it on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);

        // Focusable plus outside-touchable means the Back key or a tap outside the menu dismisses
        // it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showPopupWindow(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 显示联系客户
     */
    public void showContactCustomerBtn(boolean isShow) {
        if (isShow) {
            tv_contact_customer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the entry from layout, so the wrap-content window
            // shrinks around the remaining items.
            tv_contact_customer.setVisibility(View.GONE);
        }
    }

    //联系客户
    public void setContactCustomerListener(View.OnClickListener listener) {
        tv_contact_customer.setOnClickListener(listener);
    }

    //获取弹出菜单状态
    public boolean getIsShow() {
        return mPopupWindow.isShowing();
    }

    //关闭弹出菜单
    public void dismiss() {
        // Dismissing only while showing keeps repeated calls harmless.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
