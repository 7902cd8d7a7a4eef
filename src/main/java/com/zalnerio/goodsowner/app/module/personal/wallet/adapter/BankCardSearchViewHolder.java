/*
 * Caches the container, icon and name views of one bank_card_select_item row, so
 * BankCardSearchAdapter can fill them without repeated lookups.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

/**
 * Each cast assumes the matching id in that layout has this widget type; otherwise creating the
 * holder throws ClassCastException.
 */
class BankCardSearchViewHolder extends RecyclerView.ViewHolder {
    TextView tv_bank_bank_name;
    LinearLayout ll_item_layout;
    ImageView iv_bank_bank_icon;

    public BankCardSearchViewHolder(View itemView) {
        super(itemView);

        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        iv_bank_bank_icon = (ImageView) itemView.findViewById(R.id.iv_bank_bank_icon);
        tv_bank_bank_name = (TextView) itemView.findViewById(R.id.tv_bank_bank_name);

    }
}
