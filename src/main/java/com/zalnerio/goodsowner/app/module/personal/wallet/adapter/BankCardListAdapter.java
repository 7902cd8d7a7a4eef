/*
 * Lists bound bank cards and opens BankCardUnBindActivity for the card tapped. Each row shows the
 * bank name, the card kind, a formatted card number, and a bank-specific icon and row background.
 * Views come from the separate BankCardListViewHolder in this package. Drawable names are built
 * from the bean's belongto value and resolved at bind time. The last row also shows a bottom
 * spacer.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardUnBindActivity;
import com.zalnerio.goodsowner.core.common.utils.BankCardUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankInfoBean;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListViewHolder> {

    private Context context;
    private List<BankInfoBean> list;

    public BankCardListAdapter(Context context, List<BankInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BankCardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_card_list_item, parent, false);
        BankCardListViewHolder viewHolder = new BankCardListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BankCardListViewHolder holder, int position) {
        final BankInfoBean bean = list.get(position);

        holder.tv_bank_card_name.setText(bean.getBankName());
        // Type 0 shows "储蓄卡" (debit card). Every other value, not just one, shows "信用卡" (credit
        // card).
        holder.tv_bank_card_type.setText((bean.getType() == 0) ? "储蓄卡" : "信用卡");
        // BankCardUtils.formatBankCard decides how the raw card number is displayed.
        holder.tv_bank_card_num.setText(BankCardUtils.formatBankCard(bean.getCardnumber()));

        // Example: belongto X gives icon "icon_bank_X" and background "bg_bank_X". Both must exist
        // as drawables for CommonUtils.getImageResourceId to find them.
        String iconName = "icon_bank_" + bean.getBelongto();
        String bgName = "bg_bank_" + bean.getBelongto();

        holder.iv_bank_card_icon.setImageResource(CommonUtils.getImageResourceId(iconName));
        holder.ll_item_layout.setBackgroundResource(CommonUtils.getImageResourceId(bgName));
        // Both branches are needed because holders are recycled. Without the GONE reset, a holder
        // once used for the last row would keep its spacer when rebound to another row.
        if (position == list.size() - 1) {
            holder.tv_bottom_margin.setVisibility(View.VISIBLE);
        } else {
            holder.tv_bottom_margin.setVisibility(View.GONE);
        }

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BankCardUnBindActivity.class);
                intent.putExtra("bank_bind_info", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }
}
