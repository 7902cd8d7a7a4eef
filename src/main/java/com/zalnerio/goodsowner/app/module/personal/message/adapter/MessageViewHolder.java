/*
 * Holds the views of one message row, looked up once when the holder is created so binding can
 * reuse them.
 */
package com.zalnerio.goodsowner.app.module.personal.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;

class MessageViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_message_layout;

    ImageView iv_message_read_icon;

    TextView tv_message_time;

    TextView tv_message_parent_title;

    TextView tv_message_title;

    TextView tv_message_content;



    /**
     * Each view is found by id inside the inflated row. The row layout must contain all six ids,
     * or the matching field stays null and binding would fail.
     */
    public MessageViewHolder(View itemView) {
        super(itemView);
        ll_message_layout = (LinearLayout) itemView.findViewById(R.id.ll_message_layout);
        iv_message_read_icon = (ImageView) itemView.findViewById(R.id.iv_message_read_icon);
        tv_message_time = (TextView) itemView.findViewById(R.id.tv_message_time);
        tv_message_parent_title = (TextView) itemView.findViewById(R.id.tv_message_parent_title);
        tv_message_title = (TextView) itemView.findViewById(R.id.tv_message_title);
        tv_message_content = (TextView) itemView.findViewById(R.id.tv_message_content);
    }
}
