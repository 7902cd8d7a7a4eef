/*
 * Lists the user's Alipay accounts as rows that lead to a withdrawal. Each row shows the account
 * name in parentheses, followed by the account number. Tapping a row starts WithdrawActivity with
 * the selected bean and a "type" of "alipay". The list is kept by reference, and a null list shows
 * no rows.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.WithdrawActivity;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;

import java.util.List;

public class AlipayCardAdapter extends RecyclerView.Adapter<AlipayCardAdapter.AlipayCardViewHolder> {

    private Context context;
    private List<AlipayInfoBean> list;

    public AlipayCardAdapter(Context context, List<AlipayInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AlipayCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alipay_card_item, parent, false);
        AlipayCardViewHolder viewHolder = new AlipayCardViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlipayCardViewHolder holder, int position) {

        final AlipayInfoBean bean = list.get(position);

        // Example: name N and number 123 render as "(N)123". A null part prints as "null".
        holder.tv_alipay.setText("(" + bean.getAlipayName() + ")" + bean.getAlicardnumber());


        // A new listener is set on every bind, so a recycled row always opens the bean it
        // currently shows. The final local carries that bean into the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WithdrawActivity.class);
                // Passing the bean as an extra requires AlipayInfoBean to be Serializable or
                // Parcelable. The keys "bankCard" and "type" must match what WithdrawActivity
                // reads.
                intent.putExtra("bankCard", bean);
                intent.putExtra("type", "alipay");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    class AlipayCardViewHolder extends RecyclerView.ViewHolder {

        TextView tv_alipay;

        public AlipayCardViewHolder(View itemView) {
            super(itemView);

            tv_alipay = (TextView) itemView.findViewById(R.id.tv_alipay);


        }
    }
}
