/*
 * Contract for the message-list presenter: page loading, marking one message or every message
 * read, the read-all confirmation dialog, and readJpushMessage.
 */
package com.zalnerio.goodsowner.app.module.personal.message.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface MessageListPresenter extends BasePresenter {

    /**
     * 获取消息列表
     */
    void getMessageList(int currentPage, int eachPage, boolean isShowDialog);

    /**
     * 标记消息已读，id为空时全部已读
     * @param id 消息id
     */
    void updateMessageRead(String id);

    /**
     * 显示全部已读提示弹窗
     */
    void showReadAllMessageDialog();

    void readJpushMessage(String id);
}
