/*
 * Shows wallet bill entries in a RecyclerView, one row per AccountBillListBean. onCreateViewHolder
 * inflates account_bill_list_item, and the holder caches its four TextViews once. onBindViewHolder
 * then fills those views from the bean at the row's position. The adapter keeps the list reference
 * it was given, so the caller changes that list and notifies the adapter for rows to update.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillListBean;

import java.util.List;

public class AccountBillAdapter extends RecyclerView.Adapter<AccountBillAdapter.AccountBillViewHolder> {

    /**
     * Held by reference, not copied; may be null, which getItemCount treats as an empty list.
     */
    private List<AccountBillListBean> list;
    private Context context;

    public AccountBillAdapter(Context context, List<AccountBillListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public AccountBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_bill_list_item, parent, false);
        AccountBillViewHolder viewHolder = new AccountBillViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AccountBillViewHolder holder, int position) {
        AccountBillListBean accountBillListBean = list.get(position);

        holder.tv_title.setText(accountBillListBean.getDescription());
        holder.tv_time.setText(accountBillListBean.getImpletime());

        // The balance goes after the "余额:" (balance) label and is formatted by
        // CommonUtils.getTwoDecimal.
        holder.tv_amount.setText("余额:" + CommonUtils.getTwoDecimal(accountBillListBean.getBalance()));

        // Only a strictly positive amount is shown as income, in red with a plus sign. Zero and
        // negative amounts take the else branch, so zero shows as "-" plus getTwoDecimal(0) in
        // green. Example: -12.5 turns green and shows "-" followed by getTwoDecimal(12.5).
        if (accountBillListBean.getAmount() > 0) {
            holder.tv_bill.setTextColor(ContextCompat.getColor(context, R.color.color_red_mark));
            holder.tv_bill.setText("+" + CommonUtils.getTwoDecimal(accountBillListBean.getAmount()));
        } else {
            holder.tv_bill.setTextColor(ContextCompat.getColor(context, R.color.color_app_green));
            holder.tv_bill.setText("-" + CommonUtils.getTwoDecimal(Math.abs(accountBillListBean.getAmount())));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    /**
     * Looks up the row's four TextViews once per inflated view, so binding does not repeat
     * findViewById.
     */
    class AccountBillViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_bill, tv_amount;

        public AccountBillViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_bill = (TextView) itemView.findViewById(R.id.tv_bill);

        }
    }


}
