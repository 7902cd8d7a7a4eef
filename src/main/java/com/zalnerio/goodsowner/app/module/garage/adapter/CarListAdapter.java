/*
 * Binds DriverBean records to rows of car_list_item, showing the driver's portrait, name,
 * operating status and a vehicle summary. The tab value given at construction decides whether the
 * collect button is visible. It is also forwarded as the "type" extra when a row opens
 * CarSourceDetailActivity. Collect and call taps go to the CarListListener with the vehicle id or
 * the phone, while a row tap starts the activity directly. Each bind sets every view's content,
 * visibility and listeners in both branches, so a recycled holder never keeps the previous row's
 * image, button state or callbacks.
 */
package com.zalnerio.goodsowner.app.module.garage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.activity.CarSourceDetailActivity;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverBean;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListViewHolder> {

    private Context context;
    private List<DriverBean> list;
    private CarListListener listener;
    private int tab;

    public CarListAdapter(Context context, List<DriverBean> list, CarListListener listener, int tab) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.tab = tab;
    }

    @Override
    public CarListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.car_list_item, parent, false);
        CarListViewHolder viewHolder = new CarListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarListViewHolder holder, final int position) {
        final DriverBean bean = list.get(position);
        if (!CommonUtils.isEmpty(bean.getHeadportrait())) {
            holder.iv_driver_img.setImageURI(bean.getHeadportrait());
        } else {
            // The cast selects the String overload of setImageURI, because a bare null would match
            // more than one overload; clearing the image stops a reused row from showing another
            // driver's portrait.
            holder.iv_driver_img.setImageURI((String) null);
        }
        if (CommonUtils.isEmpty(bean.getName())) {
            holder.tv_driver_name.setText("");
        } else {
            holder.tv_driver_name.setText(bean.getName());
        }
        holder.tv_car_status_value.setText(GoodsInfoFormatManager.getCarOperatingStatus(bean.getOperatingstatus()));
        // Example: plate "A12345", length "9.6" and model "X" give "A12345 9.6米/X"; concatenation
        // prints any null field as "null".
        holder.tv_car_info_value.setText(bean.getPlateno() + " " + bean.getVehiclelength() + "米/" + bean.getVehiclemodel());

        if (tab == 0) {
            holder.iv_collect_btn.setVisibility(View.GONE);
        } else {
            holder.iv_collect_btn.setVisibility(View.VISIBLE);
        }
        // The icon follows isTheCar even when tab 0 has hidden the button.
        if (bean.isTheCar()) {
            holder.iv_collect_btn.setImageResource(R.drawable.icon_bushuche);
        } else {
            holder.iv_collect_btn.setImageResource(R.drawable.icon_add_car);
        }
        holder.iv_collect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the collect and call buttons do nothing; with one, the
                // callback runs only when ClickUtils.isFastClick() returns true.
                if (listener != null) {
                    if (ClickUtils.isFastClick()) {
                        listener.addCar(bean.getVehicleid());
                    }
                }
            }
        });
        holder.iv_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (ClickUtils.isFastClick()) {
                        listener.callDriver(bean.getPhone());
                    }
                }
            }
        });
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, CarSourceDetailActivity.class);
                    intent.putExtra("vehicleid", bean.getVehicleid());
                    intent.putExtra("type", tab);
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
