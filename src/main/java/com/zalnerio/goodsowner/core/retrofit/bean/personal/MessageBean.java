/*
 * Every field is read-only. readstatus is an int, so a message whose status was never filled reads
 * as 0, the unread value, while the other fields are null in that case. Being Serializable, it can
 * be stored in a Bundle or an intent.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.io.Serializable;

/**
 * 消息：readstatus 0 未读，1 已读
 */
public class MessageBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String sendtimeShow;
    private String bigtypeStr;
    private int readstatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendtimeShow() {
        return sendtimeShow;
    }

    public String getBigtypeStr() {
        return bigtypeStr;
    }

    public int getReadstatus() {
        return readstatus;
    }
}
