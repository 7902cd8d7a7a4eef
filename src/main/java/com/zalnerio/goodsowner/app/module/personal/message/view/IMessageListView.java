/*
 * Callbacks for the message-list screen: loaded page data and the two kinds of mark-as-read
 * success that MessageListPresenterImpl reports.
 */
package com.zalnerio.goodsowner.app.module.personal.message.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.MessageListBean;

public interface IMessageListView extends IBaseView {

    /**
     * 绑定数据
     */
    void bindDatas(MessageListBean messageListBean);

    /**
     * 阅读所有消息成功
     */
    void readMessageAllSuccess();

    /**
     * 阅读某条消息成功
     */
    void readMessageByIdSuccess();

}
