/*
 * Holds one tag cell's TextView, found once by id tv_tag so CarFilterMenuAdapter can bind it
 * directly.
 */
package com.zalnerio.goodsowner.app.module.garage.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

class TagViewHolder extends RecyclerView.ViewHolder {
	TextView tv;

	public TagViewHolder(View itemView) {
		super(itemView);
		tv = (TextView) itemView.findViewById(R.id.tv_tag);
	}
}
