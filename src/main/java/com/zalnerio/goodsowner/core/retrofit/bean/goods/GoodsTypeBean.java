/*
 * id and value are strings even for numeric codes; more defaults to false, so only items given
 * setMore(true) act as the "more" button.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

/**
 * 字典选项(货物类型、装卸方式、车型、车长等)；more只在本地标记"更多"按钮
 */
public class GoodsTypeBean {
    private String id;
    private String value;
    private boolean more;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
