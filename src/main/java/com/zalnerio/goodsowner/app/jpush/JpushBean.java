package com.zalnerio.goodsowner.app.jpush;

/**
 * 推送附加字段（extras），由 Gson / JSONUtils 解析
 */
public class JpushBean {
    private int type;// 推送类型，见 PushTypeEnum
    private String supplyid;// 货源id
    private String orderid;// 运单id
    private String msgid;// 消息id
    private String content;// 通知内容

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSupplyid() {
        return supplyid;
    }

    public void setSupplyid(String supplyid) {
        this.supplyid = supplyid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
