/*
 * Pairs a list of SearchDriverBean results with an isNotPage flag. The list is stored and returned
 * as the same reference.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

import java.util.List;

/**
 * @Title: SearchDriverListBean
 * @Package com.zalnerio.goodsowner.core.retrofit.bean.goods
 */
public class SearchDriverListBean {
    private List<SearchDriverBean> list;// 查询结果列表
    private boolean isNotPage; // 是否不分页

    public List<SearchDriverBean> getList() {
        return list;
    }

    public void setList(List<SearchDriverBean> list) {
        this.list = list;
    }

    public boolean isNotPage() {
        return isNotPage;
    }

    /**
     * The setter name drops the "is" prefix that the field keeps; the flag is false until set.
     */
    public void setNotPage(boolean notPage) {
        isNotPage = notPage;
    }
}
