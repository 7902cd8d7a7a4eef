/*
 * Single-choice tag row built on FlowLayout. setAdapter wraps each view from the adapter in a
 * checkable TagView, copies or creates its layout params, and wires a click that toggles the
 * selection; selectedView holds the checked positions and never more than one. The adapter's
 * pre-selected positions are applied after building and whenever setSelectedList runs, without
 * calling the select listener, while each click calls the select listener and then the tag click
 * listener.
 */
package com.zalnerio.goodsowner.core.common.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局（单选）：每个标签由 TagAdapter 生成，点一下选中（同时取消别的），再点取消。
 * 选中状态以 checked / selected 状态传给标签 View（可用 selector 显示）。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private final Set<Integer> selectedView = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // The adapter must not be null; it is dereferenced before anything else.
        tagAdapter = adapter;
        // The adapter keeps only this one listener, so handing it to another TagFlowLayout moves
        // its notifications to that layout.
        tagAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                applyPreChecked();
            }
        });
        removeAllViews();
        selectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // Lets the inner view take its drawable state, including checked and selected, from
            // the TagView wrapper, so a selector on the tag reacts to selection.
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                // Params set by the adapter move to the wrapper, since the wrapper is what
                // FlowLayout positions.
                tagView.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Default 5dp margin on every side when the adapter gave none; e.g. density 2
                // gives 10px.
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            // The tag fills the wrapper, and these FrameLayout params replace any it had.
            tagView.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling runs first, so the tag click listener already sees the new checked
                    // state.
                    toggle((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
        applyPreChecked();
    }

    /**
     * 重新套用适配器里的预选位置（不回调选中监听）
     */
    private void applyPreChecked() {
        // Clearing first discards the current pick, so setSelectedList overrides whatever the user
        // chose.
        selectedView.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // Only the first pre-selected position in child order is checked, because selectedView
            // must still be empty; e.g. pre-selected 3 and 1 check only 1. Positions past the
            // child count are ignored.
            boolean checked = tagAdapter.getPreCheckedList().contains(i) && selectedView.isEmpty();
            ((TagView) getChildAt(i)).setChecked(checked);
            if (checked) {
                selectedView.add(i);
            }
        }
    }

    private void toggle(TagView tagView, int position) {
        // Clicking the checked tag unchecks it and leaves nothing selected.
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedView.remove(position);
        } else {
            // 单选：先取消已选中的
            for (Integer selected : selectedView) {
                ((TagView) getChildAt(selected)).setChecked(false);
            }
            selectedView.clear();
            tagView.setChecked(true);
            selectedView.add(position);
        }
        if (onSelectListener != null) {
            // The listener gets a copy holding zero or one position, so changing it does not alter
            // selectedView.
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /**
     * 包住一个标签，带选中状态
     */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // Reserves one extra slot for the checked state before merging it in.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                // Also sets the selected state, so selectors keyed on state_selected work as well
                // as state_checked; the equality check above skips the refresh when nothing
                // changed.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
