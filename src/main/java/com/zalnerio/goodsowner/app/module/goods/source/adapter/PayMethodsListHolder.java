/*
 * Caches the views of one payment row so that PayMethodsListAdapter can fill them on each bind
 * without searching the row again.
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

class PayMethodsListHolder extends RecyclerView.ViewHolder {
    LinearLayout ll_item_layout ;
    ImageView iv_cbox_img ;
    ImageView iv_icon_img ;
    TextView tv_pay_value ;
    ImageView iv_arrow_img ;
    TextView tv_balance_count ;

    /**
     * findViewById returns null for an id missing from the row layout, and each cast throws
     * ClassCastException if the view is of another type.
     */
    public PayMethodsListHolder(View itemView) {
        super(itemView);
        ll_item_layout = (LinearLayout)itemView.findViewById(R.id.ll_item_layout) ;
        iv_cbox_img = (ImageView)itemView.findViewById(R.id.iv_cbox_img) ;
        iv_icon_img = (ImageView)itemView.findViewById(R.id.iv_icon_img) ;
        tv_pay_value = (TextView)itemView.findViewById(R.id.tv_pay_value) ;
        iv_arrow_img = (ImageView)itemView.findViewById(R.id.iv_arrow_img) ;
        tv_balance_count = (TextView)itemView.findViewById(R.id.tv_balance_count) ;

    }

}
