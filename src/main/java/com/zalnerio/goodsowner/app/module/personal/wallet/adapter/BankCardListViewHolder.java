/*
 * Caches the views of one bank_card_list_item row for BankCardListAdapter, which fills them on
 * every bind.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

/**
 * The class and its fields are package-private, so adapters in this package read the fields
 * directly. Each cast assumes the view with that id has that widget type; a mismatch throws
 * ClassCastException when the row is created.
 */
class BankCardListViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_item_layout;
    ImageView iv_bank_card_icon;
    TextView tv_bank_card_name ,tv_bank_card_type,tv_bank_card_num, tv_bottom_margin;

    public BankCardListViewHolder(View itemView) {
        super(itemView);
        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        iv_bank_card_icon = (ImageView) itemView.findViewById(R.id.iv_bank_card_icon);
        tv_bank_card_name = (TextView) itemView.findViewById(R.id.tv_bank_card_name);
        tv_bank_card_type = (TextView) itemView.findViewById(R.id.tv_bank_card_type);
        tv_bank_card_num = (TextView) itemView.findViewById(R.id.tv_bank_card_num);
        tv_bottom_margin = (TextView) itemView.findViewById(R.id.tv_bottom_margin);
    }
}
