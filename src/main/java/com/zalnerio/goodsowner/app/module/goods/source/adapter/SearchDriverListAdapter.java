/*
 * Lists drivers with an avatar, a name and a vehicle summary, and lets the user toggle at most one
 * of them as chosen. The chosen index lives in selectPostion. Each tap updates it, reports the new
 * value through SearchDriverListListener, and redraws the list so only that row shows a check. The
 * owner can also read or set the choice directly.
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverBean;

import java.util.List;

public class SearchDriverListAdapter extends RecyclerView.Adapter<SearchDriverListHolder> {

    private Context context;
    private List<DriverBean> list;
    /**
     * -1 means none. With no initializer the field starts at 0, so the first row shows as checked
     * until setSelectPostion(-1) is called.
     */
    private int selectPostion;
    private SearchDriverListListener listener;

    public SearchDriverListAdapter(Context context, List<DriverBean> list, SearchDriverListListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public SearchDriverListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_driver_list_item, parent, false);
        SearchDriverListHolder viewHolder = new SearchDriverListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SearchDriverListHolder holder, final int position) {
        DriverBean bean = list.get(position);

        // Passing null clears any picture left by a recycled holder; the cast selects the String
        // overload of setImageURI.
        if (!CommonUtils.isEmpty(bean.getHeadportrait())) {
            holder.iv_driver_img.setImageURI(bean.getHeadportrait());
        } else {
            holder.iv_driver_img.setImageURI((String) null);
        }

        holder.tv_driver_name.setText(bean.getName() != null ? bean.getName() : "");
        // Joins plate, length and model; for example, plate X, length 6.8 and model M give "X
        // 6.8米/M".
        holder.tv_driver_info.setText(bean.getPlateno() + " " + bean.getVehiclelength() + "米/" + bean.getVehiclemodel());

        if(selectPostion != -1 && selectPostion == position){
            holder.iv_driver_check.setImageResource(R.drawable.cbox_select_pre);
        }else {
            holder.iv_driver_check.setImageResource(R.drawable.cbox_select_deft);
        }

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the checked row unchecks it and reports -1; tapping any other row moves
                // the choice there and reports its position. The listener may be null, in which
                // case nothing is reported.
                if(selectPostion != -1 && selectPostion == position){
                    holder.iv_driver_check.setImageResource(R.drawable.cbox_select_deft);
                    selectPostion = -1 ;
                }else {
                    holder.iv_driver_check.setImageResource(R.drawable.cbox_select_pre);
                    selectPostion = position ;
                }
                if(listener != null){
                    listener.onSelectItem(selectPostion);
                }

                // The full rebind clears the check from the previously chosen row, which the
                // direct image change above does not touch.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0 ;
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    /**
     * Receives the selection after each tap, with -1 when the tap cleared it.
     */
    public interface SearchDriverListListener{
        public void onSelectItem(int position);
    }
}
