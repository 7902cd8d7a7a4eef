/*
 * Gives the waybill and garage pages their own adapter type, one fragment per title. All paging
 * behaviour comes from GoodsPageViewAdapter, with the same three arguments.
 */
package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalnerio.goodsowner.app.module.goods.source.adapter.GoodsPageViewAdapter;

import java.util.List;

/**
 * 运单页与车库页：每页一个 fragment，标题与页一一对应
 */
public class WayBillPageViewAdapter extends GoodsPageViewAdapter {

    public WayBillPageViewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Passes the fragments and titles through unchanged; the caller keeps them paired by
        // index.
        super(fm, fragments, titles);
    }
}
