/*
 * Shows a list of payment options with a single-choice check mark. Each row is built from a
 * dictionary entry whose value picks the icon and label. The selected row index lives in
 * selectPositon and is shared by every bind: a tap stores the row's index and redraws the list,
 * and the owner reads the choice back through getSelectPositon. The balance text given to the
 * constructor appears only on the row whose value is "3".
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryBean;

import java.util.List;

public class PayMethodsListAdapter extends RecyclerView.Adapter<PayMethodsListHolder> {

    private Context context;
    private List<DictionaryBean> list;
    /**
     * -1 means nothing is chosen; any other value is an adapter position. A tap never sets it back
     * to -1, only setSelectPositon can.
     */
    private int selectPositon = -1 ;
    /**
     * The initial text is replaced by the constructor argument, since the only constructor assigns
     * it.
     */
    private String balance = "70元";

    public PayMethodsListAdapter(Context context, List<DictionaryBean> list , String balance) {
        this.context = context;
        this.list = list;
        this.balance = balance;
    }

    @Override
    public PayMethodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.paymehods_list_item, parent, false);
        PayMethodsListHolder viewHolder = new PayMethodsListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PayMethodsListHolder holder, final int position) {
        DictionaryBean bean = list.get(position);
        // Both branches set the image because holders are reused. Without the else, a recycled row
        // could keep a check it no longer has.
        if(selectPositon != -1 && selectPositon == position){
            holder.iv_cbox_img.setImageResource(R.drawable.cbox_select_pre);
        }else {
            holder.iv_cbox_img.setImageResource(R.drawable.cbox_select_deft);
        }
        // Resets the icon and arrow on every bind so a reused holder does not keep earlier
        // visibility.
        holder.iv_icon_img.setVisibility(View.VISIBLE);
        holder.iv_arrow_img.setVisibility(View.GONE);

        // The balance line is hidden for values "0" to "2" and shown for "3"; for example, balance
        // "120元" displays "余额：120元". A switch on a String throws NullPointerException if getValue
        // returns null.
        switch (bean.getValue()){
            case "0"://支付宝支付
                holder.iv_icon_img.setImageResource(R.drawable.icon_zfb);
                holder.tv_pay_value.setText(R.string.pay_methods_zfb);
                holder.tv_balance_count.setVisibility(View.GONE);
                break;
            case "1"://微信支付
                holder.iv_icon_img.setImageResource(R.drawable.icon_wx);
                holder.tv_pay_value.setText(R.string.pay_methods_weixin);
                holder.tv_balance_count.setVisibility(View.GONE);
                break;
            case "2"://银行支付
                holder.iv_icon_img.setImageResource(R.drawable.icon_bank_pay);
                holder.tv_pay_value.setText(R.string.pay_methods_bank);
                holder.tv_balance_count.setVisibility(View.GONE);
                break;
            case "3"://余额支付
                holder.iv_icon_img.setImageResource(R.drawable.icon_ye);
                holder.tv_pay_value.setText(R.string.pay_methods_balance);
                holder.tv_balance_count.setVisibility(View.VISIBLE);
                holder.tv_balance_count.setText("余额：" + balance);
                break;
        }

        // Uses the position captured at bind time. Tapping the row that is already selected does
        // nothing, so a tap never clears the choice. Otherwise the check is drawn at once, and
        // notifyDataSetChanged rebinds every row so the old row loses its check.
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectPositon != position){
                    selectPositon = position ;
                    setCheckBox(holder.iv_cbox_img,true);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public int getSelectPositon() {
        return selectPositon;
    }

    public void setSelectPositon(int selectPositon) {
        this.selectPositon = selectPositon;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0 ;
    }

    /**
     * Sets the checkbox image: true gives the selected picture, false the default one.
     */
    public void setCheckBox(ImageView checkBox, boolean isCheck) {
        if (isCheck) {
            checkBox.setImageResource(R.drawable.cbox_select_pre);
        } else {
            checkBox.setImageResource(R.drawable.cbox_select_deft);
        }
    }

}
