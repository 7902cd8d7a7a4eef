/*
 * Both fields are read-only; getList may return null when no list was filled in.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.util.List;

/**
 * 银行卡列表和持卡人姓名
 */
public class BankListBean {
    private String name;
    private List<BankInfoBean> list;

    public String getName() {
        return name;
    }

    public List<BankInfoBean> getList() {
        return list;
    }
}
