/*
 * Shows a selectable list of banks built from DictionaryBean entries and reports the tapped row to
 * a BankCardSearchListener. Each row shows the entry's text as the bank name and an icon named
 * from its value. The selection is passed back as a position only, so the listener looks it up in
 * the list the caller supplied.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBean;

import java.util.List;

public class BankCardSearchAdapter extends RecyclerView.Adapter<BankCardSearchViewHolder> {

    private Context context;
    private List<DictionaryBean> list;
    private BankCardSearchListener listener;

    public BankCardSearchAdapter(Context context, List<DictionaryBean> list, BankCardSearchListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public BankCardSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_card_select_item, parent, false);
        BankCardSearchViewHolder viewHolder = new BankCardSearchViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BankCardSearchViewHolder holder, final int position) {

        DictionaryBean bean = list.get(position);
        holder.tv_bank_bank_name.setText(bean.getText());

        // Example: value V resolves the drawable "icon_bank_V", the same naming
        // BankCardListAdapter uses for a card's belongto.
        String iconName = "icon_bank_" + bean.getValue();

        holder.iv_bank_bank_icon.setImageResource(CommonUtils.getImageResourceId(iconName));

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps do nothing.
                if (listener != null) {
                    listener.onSelectBank(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }


    /**
     * Callback for a chosen bank; it receives the row's index in the adapter's list.
     */
    public interface BankCardSearchListener {
        void onSelectBank(int position);
    }
}
