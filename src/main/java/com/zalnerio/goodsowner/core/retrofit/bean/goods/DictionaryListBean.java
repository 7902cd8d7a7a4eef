/*
 * Wraps a list of dictionary entries, which is null until set and is stored by reference.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

public class DictionaryListBean {
    private List<DictionaryBean> list;

    public List<DictionaryBean> getList() {
        return list;
    }

    public void setList(List<DictionaryBean> list) {
        this.list = list;
    }
}
