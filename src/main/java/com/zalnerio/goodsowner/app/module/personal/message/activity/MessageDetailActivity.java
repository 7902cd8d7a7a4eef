/*
 * Shows one message passed in the launching intent under the "messageDetail" key. It sets the
 * screen title from the message type and fills in the title, content and send-time text.
 */
package com.zalnerio.goodsowner.app.module.personal.message.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.message.view.IMessageDetailView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageBean;

public class MessageDetailActivity extends CommonActivity implements IMessageDetailView {

    @BindView(R.id.tv_message_title)
    TextView tv_message_title;

    @BindView(R.id.tv_message_content)
    TextView tv_message_content;

    @BindView(R.id.tv_message_time)
    TextView tv_message_time;

    private MessageBean messageBean;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void intDatas() {
        // Without extras nothing is bound, and the common title is never initialised.
        if (getIntent().getExtras() != null) {
            messageBean = (MessageBean) getIntent().getExtras().getSerializable("messageDetail");
            bindDatas(messageBean);
        }
    }

    @Override
    public void bindDatas(MessageBean messageBean) {
        // A null message, such as a missing serializable extra, leaves every view untouched.
        if (messageBean != null) {
            commonTitle.init(messageBean.getBigtypeStr(),true);
            tv_message_title.setText(messageBean.getTitle());
            tv_message_content.setText(messageBean.getContent());
            tv_message_time.setText(messageBean.getSendtimeShow());
        }
    }
}
