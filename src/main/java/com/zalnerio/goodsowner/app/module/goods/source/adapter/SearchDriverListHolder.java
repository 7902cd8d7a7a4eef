/*
 * Holds the views of one driver row, looked up once when the holder is created, so
 * SearchDriverListAdapter can fill them on each bind.
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

class SearchDriverListHolder extends RecyclerView.ViewHolder {
    LinearLayout ll_item_layout ;
    SimpleDraweeView iv_driver_img ;
    TextView tv_driver_name ;
    ImageView iv_driver_check ;
    TextView tv_driver_info ;

    /**
     * An id missing from the layout leaves its field null, and a view of another type throws
     * ClassCastException at the cast.
     */
    public SearchDriverListHolder(View itemView) {
        super(itemView);
        ll_item_layout = (LinearLayout)itemView.findViewById(R.id.ll_item_layout) ;
        iv_driver_img = (SimpleDraweeView)itemView.findViewById(R.id.iv_driver_img) ;
        tv_driver_name = (TextView)itemView.findViewById(R.id.tv_driver_name) ;
        iv_driver_check = (ImageView)itemView.findViewById(R.id.iv_driver_check) ;
        tv_driver_info = (TextView)itemView.findViewById(R.id.tv_driver_info) ;
    }

}
