/*
 * ViewPager that ignores swipes, so pages change only through setCurrentItem.
 */
package com.zalnerio.goodsowner.core.common.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，只通过 setCurrentItem（如 TabLayout 的页签）换页。
 */
public class NoSrcollViewPage extends ViewPager {

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page's child views, so buttons and lists inside
        // still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming means drags that reach the pager itself do not scroll it.
        return false;
    }
}
