/*
 * Supplies TagFlowLayout with one tag view per item and a set of pre-selected positions;
 * setSelectedList notifies the bound layout through a single package-private listener so that it
 * reapplies the selection.
 */
package com.zalnerio.goodsowner.core.common.widget.tag;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每项一个标签 View，可预先选中若干位置。
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A non-null list is kept as given, not copied; the layout builds views from it only in
        // setAdapter, so later edits show only when the adapter is set again.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * 预先选中的位置；已绑定布局时立即生效，不触发选中回调
     */
    public void setSelectedList(int... positions) {
        // Replaces the previous selection; duplicates collapse in the set, and null leaves it
        // empty.
        preCheckedList.clear();
        if (positions != null) {
            for (int position : positions) {
                preCheckedList.add(position);
            }
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
