/*
 * One page of DriverBean entries plus the isNotPage flag; the list stays null unless it is set,
 * rather than being an empty list.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

import java.util.List;

public class DriverListBean {
    private List<DriverBean> list;
    private boolean isNotPage;

    public List<DriverBean> getList() {
        return list;
    }

    public void setList(List<DriverBean> list) {
        this.list = list;
    }

    public boolean isNotPage() {
        return isNotPage;
    }

    public void setNotPage(boolean notPage) {
        isNotPage = notPage;
    }
}
