package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 我的货源页（已发布 / 已接单 / 已关闭）：每页一个 fragment，标题与页一一对应
 */
public class SourcePageViewAdapter extends GoodsPageViewAdapter {

    public SourcePageViewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
