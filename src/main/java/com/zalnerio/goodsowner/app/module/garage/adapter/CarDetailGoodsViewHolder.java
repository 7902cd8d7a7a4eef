/*
 * Caches the row's container and its four text views, found once by id when the row is inflated,
 * so CarDetailGoodsAdapter can fill them on every bind without looking them up again.
 */
package com.zalnerio.goodsowner.app.module.garage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

class CarDetailGoodsViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_item_layout;
    TextView tv_start_address;
    TextView tv_end_address;
    TextView tv_car_detail_goods_info;
    TextView tv_car_detail_time_info;

    public CarDetailGoodsViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the widget type in car_detail_list_item, or construction throws
        // ClassCastException.
        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        tv_start_address = (TextView) itemView.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) itemView.findViewById(R.id.tv_end_address);
        tv_car_detail_goods_info = (TextView) itemView.findViewById(R.id.tv_car_detail_goods_info);
        tv_car_detail_time_info = (TextView) itemView.findViewById(R.id.tv_car_detail_time_info);
    }
}
