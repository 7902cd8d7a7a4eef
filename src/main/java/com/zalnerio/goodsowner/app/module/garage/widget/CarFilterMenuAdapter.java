/*
 * Shows one filter group as tappable tags in a grid, led by a "不限" (no limit) tag and, when there
 * are more than four options, ending with a "更多" tag that expands the rest. Selection is kept as
 * adapter positions written as strings, which callers read through getSelectposition. Choosing
 * position 0 clears the others, and choosing any other tag drops position 0.
 */
package com.zalnerio.goodsowner.app.module.garage.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * （车辆筛选的适配器）
 */
public class CarFilterMenuAdapter extends RecyclerView.Adapter<TagViewHolder> {
	private LayoutInflater inflater;
	private Context mContext;
	private List<GoodsTypeBean> mDatas;
	/**
	 * Options hidden behind the more tag; filled only when there are more than four tags.
	 */
	private List<GoodsTypeBean> moreDatas;

	/**
	 * Held by reference to the list passed in, so a caller holding that list sees each tap.
	 */
	private List<String> selectposition;//已选数据位置

	public CarFilterMenuAdapter(Context context, List<GoodsTypeBean> tags, List<String> selectTags) {
		this.mContext = context;
		formatDatas(tags);
		this.inflater = LayoutInflater.from(context);
		this.selectposition = selectTags == null ? new ArrayList<String>() : selectTags;
	}


	@Override
	public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.goods_type_tag, parent, false);
		final TagViewHolder viewHolder = new TagViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final TagViewHolder holder, final int position) {
		final GoodsTypeBean goodsTypeBean = mDatas.get(position);
		holder.tv.setText(goodsTypeBean.getValue());
		//判断是否是更多选项
		if (goodsTypeBean.isMore()) {
			holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more_arrow, 0);
		} else {
			holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		// The more tag is never drawn as selected, even if its position is in the list.
		if (selectposition.size() > 0 && selectposition.contains(String.valueOf(position)) && !goodsTypeBean.isMore()) {
			holder.tv.setBackgroundResource(R.drawable.tag_checked_bg);
			holder.tv.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
		} else {
			holder.tv.setBackgroundResource(R.drawable.tag_normal_bg);
			holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_tag_normal));
		}
		holder.tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (goodsTypeBean.isMore()) {
					// Replaces the more tag with all hidden options, e.g. six tags turn [不限, a, b,
					// 更多] into [不限, a, b, c, d, e, f].
					mDatas.remove(position);
					mDatas.addAll(moreDatas);
					notifyDataSetChanged();
				} else {
					if (selectposition.contains(String.valueOf(position))) {
						selectposition.remove(String.valueOf(position));
					} else {
						// Position 0 is the no-limit tag, so choosing it clears every other
						// choice.
						if (position == 0) {
							selectposition.clear();
							selectposition.add(String.valueOf(position));
						} else {
							if (selectposition.contains("0")) selectposition.remove("0");
							selectposition.add(String.valueOf(position));
						}
					}
					notifyDataSetChanged();
				}
			}
		});
	}


	@Override
	public int getItemCount() {
		// mDatas stays null when formatDatas got null tags, giving an empty grid.
		return mDatas != null ? mDatas.size() : 0;
	}

	//添加列表 位置
	public void addData(int position) {
		notifyItemInserted(position);
	}


	//删除数据
	public void deleateData(int position) {
		// Only the visible list changes; moreDatas and the stored positions are left as they are.
		mDatas.remove(position);
		notifyItemRemoved(position);
	}


	//格式化数据
	public void formatDatas(List<GoodsTypeBean> tags) {

		if (tags != null) {
			// Over four tags: show 不限, the first two tags and 更多, four cells that fill one row of
			// the four-column grid; the rest wait in moreDatas.
			if (tags.size() > 4) {
				mDatas = new ArrayList<GoodsTypeBean>();
				GoodsTypeBean defaultsBean = new GoodsTypeBean();
				defaultsBean.setValue("不限");
				defaultsBean.setId("0");//默认没有限制
				mDatas.add(defaultsBean);
				moreDatas = new ArrayList<GoodsTypeBean>();//更多的数据
				for (int i = 0; i < tags.size(); i++) {
					if (i < 2) {
						mDatas.add(tags.get(i));
					} else {
						moreDatas.add(tags.get(i));
					}
				}
				GoodsTypeBean moreBean = new GoodsTypeBean();
				moreBean.setValue("更多");
				moreBean.setMore(true);
				mDatas.add(moreBean);
			} else {
				// Four or fewer tags: all are shown after 不限, with no more tag.
				mDatas = new ArrayList<GoodsTypeBean>();
				GoodsTypeBean defaultsBean = new GoodsTypeBean();
				defaultsBean.setValue("不限");
				defaultsBean.setId("0");//默认没有限制
				mDatas.add(defaultsBean);
				mDatas.addAll(tags);
			}
		}
	}

	public List<String> getSelectposition() {
		return selectposition;
	}

	public void setSelectposition(List<String> selectposition) {
		this.selectposition = selectposition;
		notifyDataSetChanged();
	}
}
