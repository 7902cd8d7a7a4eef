/*
 * Binds a list of GoodsDetailBean records to rows of car_detail_list_item in a RecyclerView, one
 * row per record. onCreateViewHolder inflates a row and wraps it in CarDetailGoodsViewHolder.
 * onBindViewHolder fills that holder with the load and unload addresses, a goods summary and a
 * time line, built partly through GoodsInfoFormatManager. Tapping a row opens
 * WayBillDetailActivity with the record's id in the "orderId" extra.
 */
package com.zalnerio.goodsowner.app.module.garage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import java.util.List;

public class CarDetailGoodsAdapter extends RecyclerView.Adapter<CarDetailGoodsViewHolder> {

    private Context context;
    /**
     * Kept by reference as given; getItemCount treats a null list as empty, so RecyclerView then
     * never asks to bind any position.
     */
    private List<GoodsDetailBean> list;

    public CarDetailGoodsAdapter(Context context, List<GoodsDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CarDetailGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.car_detail_list_item, parent, false);
        CarDetailGoodsViewHolder viewHolder = new CarDetailGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarDetailGoodsViewHolder holder, final int position) {
        final GoodsDetailBean bean = list.get(position);
        holder.tv_start_address.setText(GoodsInfoFormatManager.getListItemAddress( bean.getLoadprovinceStr(), bean.getLoadcityStr(), bean.getLoaddistrictStr()));
        holder.tv_end_address.setText(GoodsInfoFormatManager.getListItemAddress( bean.getUnloadprovinceStr(), bean.getUnloadcityStr(), bean.getUnloaddistrictStr()));
        // Puts a fixed label, the goods type and GoodsInfoFormatManager's weight/volume/count
        // string together with single spaces; Java concatenation prints a null type as "null".
        holder.tv_car_detail_goods_info.setText("货物信息" + " " + bean.getGoodstype() + " " + GoodsInfoFormatManager.getWeightVolumeCountStr(bean.getGoodsweight(), bean.getGoodsvolume(), bean.getGoodscount()));
        holder.tv_car_detail_time_info.setText("接单时间" + " " + bean.getCreatetimeShow() + " — " + "卸货时间" + " " + bean.getUnloadingtime());
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, WayBillDetailActivity.class);
                    intent.putExtra("orderId", bean.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

}
