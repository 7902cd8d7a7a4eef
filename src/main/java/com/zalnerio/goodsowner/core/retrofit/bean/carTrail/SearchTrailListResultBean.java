/*
 * Wraps a list of trail point beans.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

import java.util.List;

public class SearchTrailListResultBean {
    /**
     * 返回列表
     */
    protected List<SearchTrailItemResultBean> list;

    public List<SearchTrailItemResultBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference as it is, so a null list stays null and later changes to the
     * caller's list show through here.
     */
    public void setList(List<SearchTrailItemResultBean> list) {
        this.list = list;
    }
}
