/*
 * Lists bound Alipay accounts and opens AlipayCardUnBindActivity for the one tapped.
 * onCreateViewHolder inflates alipay_card_list_item, and the holder caches the container and two
 * text views. onBindViewHolder fills the views with the holder's name and account number and
 * attaches the click handler. The list is held by reference, and a null list yields zero rows.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.AlipayCardUnBindActivity;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;

import java.util.List;

public class AlipayCardListAdapter extends RecyclerView.Adapter<AlipayCardListAdapter.AlipayCardListViewHolder> {

    private Context context;
    private List<AlipayInfoBean> list;

    public AlipayCardListAdapter(Context context, List<AlipayInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AlipayCardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alipay_card_list_item, parent, false);
        AlipayCardListViewHolder viewHolder = new AlipayCardListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlipayCardListViewHolder holder, int position) {

        final AlipayInfoBean bean = list.get(position);

        // The labels read "Name:" and "Alipay account:". Each value is appended directly, so a
        // null field prints as "null".
        holder.tv_alipay_name.setText("姓名：" + bean.getAlipayName());
        holder.tv_alipay_num.setText("支付宝账户：" + bean.getAlicardnumber());

        // Only the ll_item_layout container takes clicks, not the whole itemView. The listener is
        // replaced on each bind, so a recycled row opens the bean it now shows.
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AlipayCardUnBindActivity.class);
                // The bean travels under "alipay_bind_info", so it must be Serializable or
                // Parcelable, and the key must match what the unbind screen reads.
                intent.putExtra("alipay_bind_info", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    /**
     * ll_item_layout must be a RelativeLayout in alipay_card_list_item, or the cast fails when the
     * holder is created.
     */
    class AlipayCardListViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_item_layout;
        TextView tv_alipay_name, tv_alipay_num;

        public AlipayCardListViewHolder(View itemView) {
            super(itemView);
            ll_item_layout = (RelativeLayout) itemView.findViewById(R.id.ll_item_layout);
            tv_alipay_name = (TextView) itemView.findViewById(R.id.tv_alipay_name);
            tv_alipay_num = (TextView) itemView.findViewById(R.id.tv_alipay_num);
        }
    }
}
