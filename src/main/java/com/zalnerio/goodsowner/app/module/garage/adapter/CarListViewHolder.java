/*
 * Holds direct references to the views of one car_list_item row, looked up once by id when the row
 * is inflated. CarListAdapter writes the portrait, texts, icons and click listeners into them on
 * every bind.
 */
package com.zalnerio.goodsowner.app.module.garage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

class CarListViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_item_layout;
    /**
     * A Fresco SimpleDraweeView, so the adapter can load the portrait from a URI string with
     * setImageURI.
     */
    SimpleDraweeView iv_driver_img;
    TextView tv_driver_name;
    TextView tv_car_status_value;
    TextView tv_car_info_value;
    TextView tv_time_and_location_value;
    ImageView iv_location_btn;
    ImageView iv_call_btn;
    ImageView iv_collect_btn;

    public CarListViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the widget type declared for that id in car_list_item, otherwise
        // construction fails with ClassCastException.
        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        iv_driver_img = (SimpleDraweeView) itemView.findViewById(R.id.iv_driver_img);
        tv_driver_name = (TextView) itemView.findViewById(R.id.tv_driver_name);
        tv_car_status_value = (TextView) itemView.findViewById(R.id.tv_car_status_value);
        tv_car_info_value = (TextView) itemView.findViewById(R.id.tv_car_info_value);
        tv_time_and_location_value = (TextView) itemView.findViewById(R.id.tv_time_and_location_value);
        iv_location_btn = (ImageView) itemView.findViewById(R.id.iv_location_btn);
        iv_call_btn = (ImageView) itemView.findViewById(R.id.iv_call_btn);
        iv_collect_btn = (ImageView) itemView.findViewById(R.id.iv_collect_btn);
    }
}
