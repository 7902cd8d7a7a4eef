/*
 * Adapts a list of goods types to a RecyclerView of tag views with single selection, reporting the
 * chosen position to PublishGoodTagSelectListener. Lists longer than eight are cut to seven items
 * plus a synthetic more entry, with the rest held back. Tapping the more entry appends the hidden
 * items in place of it. The selected index lives in selectposition, where -1 means none, and every
 * change rebinds the whole list.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private List<GoodsTypeBean> mDatas;
    /**
     * Items hidden behind the more entry. It is only created when the input has more than eight
     * items.
     */
    private List<GoodsTypeBean> moreDatas;

    private Context mContext;
    private LayoutInflater inflater;
    private PublishGoodTagSelectListener listener;
    private int selectposition = -1;

    public GoodsTypeAdapter(Context context, List<GoodsTypeBean> datas, PublishGoodTagSelectListener listener, int defaultSelect) {
        mContext = context;
        formatDatas(datas);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        selectposition = defaultSelect;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.goods_type_tag, parent, false);
        TagViewHolder viewHolder = new TagViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder,final int position) {
        final GoodsTypeBean bean = mDatas.get(position);
        holder.tv.setText(bean.getValue());

        if(bean.isMore()){
            holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more_arrow, 0);
        }else{
            holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The more entry never shows as selected, even if its index matches selectposition.
        if (selectposition != -1 && selectposition == position && !bean.isMore()) {
            holder.tv.setBackgroundResource(R.drawable.tag_checked_bg);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else {
            holder.tv.setBackgroundResource(R.drawable.tag_normal_bg);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_tag_normal));
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.isMore()){
                    // Removes the more entry from its slot and appends the hidden items. For
                    // example, 10 types show 7 plus more, and after the tap all 10 are shown.
                    mDatas.remove(position);
                    mDatas.addAll(moreDatas);
                    notifyDataSetChanged();
                }else {
                    // Rebinding the full list clears the old highlight and draws the new one,
                    // since only one index is stored.
                    selectposition = position;
                    notifyDataSetChanged();
                    if(listener != null){
                        listener.slectValue(selectposition);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Only notifies the view; the item must already be in mDatas at pos.
     */
    public void addData(int pos) {
        notifyItemInserted(pos);
    }

    public void deleateData(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
    }

    public void formatDatas(List<GoodsTypeBean> datas){
        if(datas != null){
            // For example, 12 types keep indices 0 to 6 and move 7 to 11 into moreDatas. The more
            // entry then becomes index 7, so eight tags are shown.
            if(datas.size() > 8){
                mDatas = new ArrayList<>();
                moreDatas = new ArrayList<>();
                for(int i = 0; i < datas.size(); i++){
                    if(i < 7){
                        mDatas.add(datas.get(i));
                    }else{
                        moreDatas.add(datas.get(i));
                    }
                }
                GoodsTypeBean moreBean = new GoodsTypeBean();
                moreBean.setValue("更多");
                moreBean.setMore(true);
                mDatas.add(moreBean);
            }else{
                // Eight or fewer items use the caller's list object itself, so deleateData removes
                // from that list too. A null list leaves mDatas null and the count at zero.
                mDatas = datas;
            }
        }
    }

    public int getSelectposition() {
        return selectposition;
    }

    public void setSelectposition(int selectposition) {
        // Does not call notifyDataSetChanged, so visible tags keep their old highlight until the
        // next rebind.
        this.selectposition = selectposition;
    }
}
