/*
 * Holds one row's views, each looked up by id once when the row is inflated, so SourceListAdapter
 * can rebind recycled rows without searching the view tree again. The fields are package-private
 * and are read directly by the adapter in the same package.
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

/**
 * Description：货源ListViewHodle
 */
class SourcesListViewHodle extends RecyclerView.ViewHolder {

    LinearLayout ll_item_layout;
    TextView tv_start_address, tv_end_address, tv_order_time, tv_goods_type_info;
    /**
     * The three buttons have no fixed meaning; the adapter relabels them and attaches new
     * listeners according to its status.
     */
    Button btn_first, btn_second, btn_three;

    public SourcesListViewHodle(View itemView) {
        super(itemView);
        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        tv_start_address = (TextView) itemView.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) itemView.findViewById(R.id.tv_end_address);
        tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
        tv_goods_type_info = (TextView) itemView.findViewById(R.id.tv_goods_type_info);
        btn_first = (Button) itemView.findViewById(R.id.btn_first);
        btn_second = (Button) itemView.findViewById(R.id.btn_second);
        btn_three = (Button) itemView.findViewById(R.id.btn_three);
    }
}
