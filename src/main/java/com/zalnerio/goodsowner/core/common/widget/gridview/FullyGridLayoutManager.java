/*
 * A grid layout manager that measures to its full content height and refuses vertical scrolling,
 * so an enclosing scroll view does the scrolling.
 */
package com.zalnerio.goodsowner.core.common.widget.gridview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的表格：RecyclerView 高度 wrap_content 时量出全部行的高度，自身不再纵向滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Returning false passes vertical drags to the parent.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
