/*
 * Caches the views of one waybill row so WayBillListAdapter can fill them on each bind without
 * searching the layout again. The constructor looks up every field by id in the inflated row view.
 * The fields are package-private, so the adapter in the same package reads them directly and sets
 * their content.
 */
package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

class WayBillListHolde extends RecyclerView.ViewHolder {

    LinearLayout ll_item_layout;          // item
    TextView tv_sign_time;                //签收时间
    TextView tv_driver_name;              //司机名称
    /**
     * As a SimpleDraweeView, the avatar can be loaded by the adapter straight from a URL string.
     */
    SimpleDraweeView iv_driver_img;             //司机头像
    TextView tv_pay_status_value;         //支付状态
    TextView tv_car_number;               //车辆牌号
    TextView tv_pay_method_value;         //支付方式
    TextView tv_use_car_type;             //车辆类型
    TextView tv_start_address;            //发货地址
    TextView tv_end_address;              //收货地址
    TextView tv_goods_info_value;         //货物信息
    TextView tv_goods_price_value;        //货物运费
    TextView tv_way_bill_status_value;    //运单状态
    ImageView iv_way_bill_status;         //运单状态对应的图标

    /**
     * Each cast assumes the view type in the layout, and a mismatch throws ClassCastException. A
     * missing id leaves the field null, which fails only when the adapter uses it.
     */
    public WayBillListHolde(View itemView) {
        super(itemView);
        ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        tv_sign_time = (TextView) itemView.findViewById(R.id.tv_sign_time);
        tv_driver_name = (TextView) itemView.findViewById(R.id.tv_driver_name);
        iv_driver_img = (SimpleDraweeView) itemView.findViewById(R.id.iv_driver_img);
        tv_pay_status_value = (TextView) itemView.findViewById(R.id.tv_pay_status_value);
        tv_car_number = (TextView) itemView.findViewById(R.id.tv_car_number);
        tv_pay_method_value = (TextView) itemView.findViewById(R.id.tv_pay_method_value);
        tv_use_car_type = (TextView) itemView.findViewById(R.id.tv_use_car_type);
        tv_start_address = (TextView) itemView.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) itemView.findViewById(R.id.tv_end_address);
        tv_goods_info_value = (TextView) itemView.findViewById(R.id.tv_goods_info_value);
        tv_goods_price_value = (TextView) itemView.findViewById(R.id.tv_goods_price_value);
        tv_way_bill_status_value = (TextView) itemView.findViewById(R.id.tv_way_bill_status_value);
        iv_way_bill_status = (ImageView) itemView.findViewById(R.id.iv_way_bill_status);
    }
}
