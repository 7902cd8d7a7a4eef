/*
 * Holds one tag grid cell's view and caches its tv_tag text view, so the lookup happens once per
 * cell.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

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
