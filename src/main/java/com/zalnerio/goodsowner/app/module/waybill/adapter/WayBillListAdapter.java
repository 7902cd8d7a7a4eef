/*
 * Binds a list of waybills to way_bill_list_item rows showing driver, vehicle, payment, route,
 * goods, freight and status, and opens WayBillDetailActivity when a row is tapped.
 * onBindViewHolder formats most values through GoodsInfoFormatManager. The abnormal flag then
 * overrides the status text and its colour, and setWayBillStatus picks the status icon. Rows are
 * recycled, so each branch in onBindViewHolder that hides or recolours a view sets it in both
 * directions.
 */
package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayOnlineTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.WayBillStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import java.util.List;

/**
 * 运单列表
 */
public class WayBillListAdapter extends RecyclerView.Adapter<WayBillListHolde> {
    private Context context;
    private List<GoodsDetailBean> list;
    private int status;

    public WayBillListAdapter(Context context, List<GoodsDetailBean> list, int status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }


    @Override
    public WayBillListHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.way_bill_list_item, parent, false);
        WayBillListHolde viewHolder = new WayBillListHolde(view);
        return  viewHolder;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return list != null ? list.size(): 0;
    }



    @Override
    public void onBindViewHolder(final WayBillListHolde holder, int position) {
        final GoodsDetailBean bean =  list.get(position);

        // The avatar is loaded straight from the URL string by the SimpleDraweeView.
        holder.iv_driver_img.setImageURI(bean.getHeadportrait());

        // A null driver name or plate is shown as empty text.
        holder.tv_driver_name.setText(bean.getDriverName()!= null? bean.getDriverName(): "");

        holder.tv_car_number.setText(bean.getPlateno()!= null? bean.getPlateno(): "");

        holder.tv_sign_time.setText(bean.getCreatetimeShow());

        holder.tv_pay_method_value.setText(GoodsInfoFormatManager.getPaymentmentodValue(bean.getPaymentmethod(), bean.getPaymenttype()));

        // Offline payment never shows a payment status. Online payment shows it only when
        // paymentstatus is positive, so a value of 0 hides it.
        if(bean.getPaymenttype() == GoodsPayOnlineTypeEnum.PAY_UNLINE_TYPE.getType()){//线下支付
            holder.tv_pay_status_value.setVisibility(View.GONE);
        }else{ //线上支付
            if(bean.getPaymentstatus()> 0){
                holder.tv_pay_status_value.setVisibility(View.VISIBLE);
                holder.tv_pay_status_value.setText(GoodsInfoFormatManager.getPaymentstatusStr( bean.getPaymentstatus()));
            }else{
                holder.tv_pay_status_value.setVisibility(View.GONE);
            }
        }

        holder.tv_use_car_type.setText(GoodsInfoFormatManager.getuseCarValue(bean.getUsetype()));

        // Set from orderstatus first, then overwritten below when the waybill is abnormal.
        holder.tv_way_bill_status_value.setText(GoodsInfoFormatManager.getWayBillStatusValue(bean.getOrderstatus()));

        holder.tv_start_address.setText(bean.getLoadDetailAddress());

        holder.tv_end_address.setText(bean.getUnLoadDetailAddress());

        // For example, goodstype 钢材 gives 货物信息 钢材 followed by the weight, volume and count string
        // from GoodsInfoFormatManager.
        holder.tv_goods_info_value.setText("货物信息 "+  bean.getGoodstype()+" "+GoodsInfoFormatManager.getWeightVolumeCountStr(bean.getGoodsweight(), bean.getGoodsvolume(), bean.getGoodscount()));

        // The service fee is appended only when above zero: freight 500 with fee 20 gives 运费 500
        // 信息费 20, and fee 0 gives just 运费 500.
        holder.tv_goods_price_value.setText("运费 " + bean.getFreightquoteStr() + (bean.getServicefeeInt() > 0 ? (" 信息费 "+bean.getServicefeeInt()) : ""));

        // Only abnormalstatus 1 turns the text red and replaces it. The other branch resets the
        // colour because the holder may have shown an abnormal waybill before.
        if(bean.getAbnormalstatus() == 1) {//异常
            holder.tv_way_bill_status_value.setTextColor(context.getResources().getColor(R.color.color_red_mark));
            holder.tv_way_bill_status_value.setText("异常运单");
        }else {
            holder.tv_way_bill_status_value.setTextColor(context.getResources().getColor(R.color.app_text_color_sub));
        }

        // The icon test is looser than the text test above: any nonzero abnormalstatus shows the
        // abnormal icon.
        setWayBillStatus(holder.iv_way_bill_status, bean.getOrderstatus(), bean.getAbnormalstatus());

        //点击item
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WayBillDetailActivity.class);
                    // The detail screen receives the order status, and the bean's id under the key
                    // orderId.
                    intent.putExtra("orderStatus", bean.getOrderstatus());
                    intent.putExtra("orderId", bean.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    // 运单是否异常，0：正常， 1：异常
    public void setWayBillStatus(ImageView iv_way_bill_status, int orderstatus, int abnormalstatus) {
        // With abnormalstatus 0 the icon follows orderstatus, and ORDER_COMPLETE reuses the
        // unloaded icon. An orderstatus matching none of the seven types leaves the image as it
        // was.
        if(abnormalstatus == 0){//正常
            if(orderstatus == WayBillStatusEnum.ORDER_WAIT_SET_OUT.getType()){//待出发
                iv_way_bill_status.setImageResource(R.drawable.icon_daichufa);
            }else if(orderstatus == WayBillStatusEnum.ORDER_ALREADY_SET_OUT.getType()){//已出发
                iv_way_bill_status.setImageResource(R.drawable.icon_yichufa);
            }else if(orderstatus == WayBillStatusEnum.ORDER_LOAD.getType()){//开始装货
                iv_way_bill_status.setImageResource(R.drawable.icon_kaishizhuangh);
            }else if(orderstatus == WayBillStatusEnum.ORDER_TRANSPORT.getType()){//运输中
                iv_way_bill_status.setImageResource(R.drawable.icon_yunshuzhong);
            }else if(orderstatus == WayBillStatusEnum.ORDER_RECEIVE.getType()){//已到达
                iv_way_bill_status.setImageResource(R.drawable.icon_yidaoda);
            }else if(orderstatus == WayBillStatusEnum.ORDER_UNLOD.getType()){//已卸货
                iv_way_bill_status.setImageResource(R.drawable.icon_yixiehuo);
            }else if(orderstatus == WayBillStatusEnum.ORDER_COMPLETE.getType()){//运单完成
                iv_way_bill_status.setImageResource(R.drawable.icon_yixiehuo);
            }
        }else {
            // Any abnormalstatus other than 0 shows the abnormal icon whatever the orderstatus.
            iv_way_bill_status.setImageResource(R.drawable.icon_yichang);
        }
    }
}
