/*
 * Holds a batch of MessageBean items together with two flags, isNotPage and messageStatus, both
 * false until set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.util.List;

public class MessageListBean {
    private List<MessageBean> list;
    private boolean isNotPage;
    private boolean messageStatus;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public boolean isNotPage() {
        return isNotPage;
    }

    /**
     * The setter drops the "is" from the field name, pairing with the isNotPage() getter while
     * writing the isNotPage field.
     */
    public void setNotPage(boolean notPage) {
        isNotPage = notPage;
    }

    public boolean isMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(boolean messageStatus) {
        this.messageStatus = messageStatus;
    }
}
