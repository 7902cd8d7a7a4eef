/*
 * Binds message beans to list rows, styling each by read status and handling taps. Tapping an
 * unread row goes back to the hosting listener so it can be marked read first. Tapping any other
 * row opens the message's web detail page directly. The list reference belongs to the caller, and
 * the adapter reads it live on every bind and count.
 */
package com.zalnerio.goodsowner.app.module.personal.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    private Context context;

    /**
     * The caller's list, not a copy. Changes made to it by the caller appear after it notifies the
     * adapter.
     */
    private List<MessageBean> list;

    private MessageClickListener listener;

    /**
     * Implemented by the host to handle a tap on an unread message by its adapter position.
     */
    public interface MessageClickListener {

        public void clickMessage(int position);
    }

    public MessageAdapter(Context context, List<MessageBean> list, MessageClickListener listener){
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_list_item,parent,false);
        MessageViewHolder viewHolder = new MessageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder,final int position) {
        final MessageBean messageBean = list.get(position);
        holder.tv_message_time.setText(messageBean.getSendtimeShow());
        holder.tv_message_parent_title.setText(messageBean.getBigtypeStr());
        holder.tv_message_title.setText(messageBean.getTitle());
        holder.tv_message_content.setText(messageBean.getContent());
        holder.ll_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are acted on only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    // Unread messages go through the listener to be marked read; others open the detail page directly
                    if (listener != null && messageBean.getReadstatus() == 0) {
                        listener.clickMessage(position);
                    } else {
                        // Builds the same detail URL format the activity uses, so read messages
                        // open without a mark-read request.
                        String url = ApiConfig.getInstance().getAppHost() + "v1/msgDetail?msgid=" + messageBean.getId();
                        Intent intent = new Intent(context, HtmlWebViewActivity.class);
                        intent.putExtra("linkUrl",url);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Styling treats only status 1 as read. Any other value gets the unread icon at full
        // opacity.
        if(messageBean.getReadstatus() == 1){
            holder.iv_message_read_icon.setImageResource(R.drawable.icon_xiaoxiyidu);
            holder.ll_message_layout.setAlpha(0.5f);
        }else{
            holder.iv_message_read_icon.setImageResource(R.drawable.icon_xiaoxi);
            holder.ll_message_layout.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return list != null?list.size():0;
    }
}
