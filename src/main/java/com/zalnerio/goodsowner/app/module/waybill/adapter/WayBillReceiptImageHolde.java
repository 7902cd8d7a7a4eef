/*
 * Holds the single image view of a receipt grid cell, found once by id so the adapter can set its
 * picture and click listener on each bind.
 */
package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

class WayBillReceiptImageHolde extends RecyclerView.ViewHolder {

    SimpleDraweeView iv_image_value;         //回单图片

    public WayBillReceiptImageHolde(View itemView) {
        super(itemView);
        iv_image_value = (SimpleDraweeView) itemView.findViewById(R.id.iv_image_value);
    }
}
