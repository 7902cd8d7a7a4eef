/*
 * Adds pull-down refresh and pull-up load-more to content placed in this FrameLayout. A single
 * signed offset drives the display: setOffset sizes the header for positive values and the footer
 * for negative ones, and shifts every other child by the same amount. Touches pass through until
 * startDrag sees a vertical move beyond the touch slop at an edge the content cannot scroll past.
 * onTouchEvent then follows the finger at half speed, and release() starts a refresh or load or
 * animates back to zero. The refreshing and loading flags block new drags until finishRefresh or
 * finishLoadMore closes the panel.
 */
package com.zalnerio.goodsowner.core.common.widget.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view.FooterRefreshView;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view.FooterView;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view.HeadRefreshView;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.view.HeadView;

/**
 * 下拉刷新、上拉加载布局。
 * 内容在顶部（可刷新时）往下拉，头部跟手出现，拉过头部高度松手即刷新并回调 refresh()；
 * 在底部（可加载时）往上拉同理回调 loadMore()。刷新 / 加载中不再响应拉动，
 * 由 finishRefresh() / finishLoadMore() 收起。两个开关都关时就是普通的 FrameLayout。
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * The offset grows by half the finger distance, so a 200 px drag opens 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final HeadView headView;
    private final FooterView footerView;
    private final View header;
    private final View footer;
    /**
     * This is the offset needed to trigger a refresh, and also the height the header rests at
     * while refreshing.
     */
    private final int headHeight;
    private final int footHeight;
    /**
     * Limits how far either panel opens while dragging.
     */
    private final int maxOffset;
    /**
     * The minimum move before a gesture counts as a drag, so taps and small jitter still reach the
     * children.
     */
    private final int touchSlop;
    /**
     * Runs on the main thread so autoRefresh can postpone its work until after layout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = false;
    private boolean refreshing;
    private boolean loading;

    /**
     * The Y of the last down event; drags measure total distance from it, not distance per move.
     */
    private float touchY;
    /**
     * 0 没在拉；否则为正在拉的一侧
     */
    private int dragState;
    /**
     * 头部（正）或底部（负）露出的高度
     */
    private int offset;
    private ValueAnimator animator;
    /**
     * 当前动画的终点
     */
    private int animTarget;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = dp(60);
        footHeight = dp(60);
        maxOffset = dp(150);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headView = new HeadRefreshView(context);
        footerView = new FooterRefreshView(context);
        header = headView.getView();
        footer = footerView.getView();
        // Both panels start at zero height and take no space until setOffset gives them some.
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 打开头部并刷新一次；布局前也可调用（稍后在主线程执行），刷新中调用被忽略
     */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        // Set at once, so a second autoRefresh or a drag before the posted task runs is ignored.
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because finishRefresh may have run first; in that case the header
                // stays closed but the listener is still called.
                if (refreshing) {
                    headView.begin();
                    headView.loading();
                    animateTo(headHeight, null);
                }
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        });
    }

    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        // A visible header animates closed.
        if (offset > 0) {
            close();
        } else if (animTarget > 0) {
            // 头部刚开始打开（还没露出）就结束了
            animator.cancel();
            // The animation toward the header has not yet moved the offset above zero. Cancelling
            // skips the close listener, so the header is reset here directly.
            headView.normal();
        }
    }

    public void finishLoadMore() {
        if (!loading) {
            return;
        }
        loading = false;
        // Works like finishRefresh for the footer: a visible footer animates closed, and an
        // opening that has not yet shown it is cancelled and reset.
        if (offset < 0) {
            close();
        } else if (animTarget < 0) {
            animator.cancel();
            footerView.normal();
        }
    }

    /**
     * 内容（任一可见的可滚动子孙）还能否往 direction 方向滚（-1 向上，1 向下）
     */
    private boolean canContentScroll(int direction) {
        // The header and footer are skipped because they are not content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        // a label or button whose text is taller than itself is not scrolled content
        if (view.getVisibility() != View.VISIBLE || view instanceof TextView) {
            return false;
        }
        // The view itself is checked first, then its children recursively, so a list nested inside
        // plain layouts still counts.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 按移动距离判断是否开始拉动
     */
    private boolean startDrag(float dy) {
        // No drag starts while refreshing or loading, so the panel stays at its resting height.
        if (refreshing || loading) {
            return false;
        }
        // A downward move past the slop starts a refresh drag only when no content can scroll up.
        // With a slop of 16, a 20 px move down qualifies.
        if (dy > touchSlop && canRefresh && !canContentScroll(-1)) {
            // Any running animation is cancelled so its values do not fight the finger.
            if (animator != null) {
                animator.cancel();
            }
            dragState = State.REFRESH;
            headView.begin();
            return true;
        }
        if (dy < -touchSlop && canLoadMore && !canContentScroll(1)) {
            if (animator != null) {
                animator.cancel();
            }
            dragState = State.LOADMORE;
            footerView.begin();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point and clears any earlier drag state.
                touchY = ev.getY();
                dragState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the child; later moves then arrive in
                // onTouchEvent.
                if (dragState == 0 && startDrag(ev.getY() - touchY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                dragState = 0;
                // Claiming the down event while either feature is on keeps move events coming when
                // no child consumed the touch.
                return canRefresh || canLoadMore;
            case MotionEvent.ACTION_MOVE:
                // Until startDrag accepts a drag, moves are consumed but ignored.
                if (dragState == 0 && !startDrag(ev.getY() - touchY)) {
                    return true;
                }
                // Distance is measured from the down point, so the slop is not subtracted from the
                // offset.
                float dy = (ev.getY() - touchY) * DRAG_RATE;
                if (dragState == State.REFRESH) {
                    // The value is clamped to 0..maxOffset, so pushing back up past the start
                    // closes the header instead of opening the footer.
                    setOffset((int) Math.max(0, Math.min(maxOffset, dy)));
                    // Progress reaches 1 once the offset equals headHeight; an offset of 30
                    // against a height of 60 gives 0.5.
                    headView.progress(headHeight, Math.min(1f, offset / (float) headHeight));
                } else {
                    setOffset((int) Math.min(0, Math.max(-maxOffset, dy)));
                    footerView.progress(footHeight, Math.min(1f, -offset / (float) footHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release does nothing here when no drag began, because dragState is then 0.
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 松手：拉够了就刷新 / 加载，不够就弹回
     */
    private void release() {
        // Cleared first so the next gesture never sees the finished one.
        int state = dragState;
        dragState = 0;
        // The threshold is the full panel height. Releasing beyond it snaps the header back to
        // headHeight and calls refresh.
        if (state == State.REFRESH && offset >= headHeight) {
            refreshing = true;
            headView.loading();
            animateTo(headHeight, null);
            if (refreshListener != null) {
                refreshListener.refresh();
            }
        } else if (state == State.LOADMORE && -offset >= footHeight) {
            loading = true;
            footerView.loading();
            animateTo(-footHeight, null);
            if (refreshListener != null) {
                refreshListener.loadMore();
            }
        } else if (state != 0) {
            // The panel was not pulled far enough, so it animates shut without a callback.
            close();
        }
    }

    private void close() {
        // Both values are captured when the close starts, so progress is measured from there:
        // closing from 90 reports 1 at 90, 0.5 at 45 and 0 at 0.
        final boolean head = offset > 0;
        final float from = Math.abs(offset);
        animateTo(0, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A zero start is checked to avoid division by zero.
                float percent = from == 0 ? 0 : Math.abs(offset) / from;
                if (head) {
                    headView.finishing(headHeight, percent);
                } else {
                    footerView.finishing(footHeight, percent);
                }
            }
        });
    }

    private void animateTo(int target, final ValueAnimator.AnimatorUpdateListener extra) {
        // Only one animation runs at a time. Starting a new one cancels the old one, and a
        // cancelled close never resets the panels.
        if (animator != null) {
            animator.cancel();
        }
        animTarget = target;
        // Starting from the current offset lets a new animation carry on from wherever the last
        // one stopped.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (extra != null) {
                    extra.onAnimationUpdate(animation);
                }
            }
        });
        // Only a close that runs to its end resets the header and footer to normal.
        if (target == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        headView.normal();
                        footerView.normal();
                    }
                }
            });
        }
        animator.start();
    }

    /**
     * 头部 / 底部露出 value 的高度，内容随之移动
     */
    private void setOffset(int value) {
        offset = value;
        ViewGroup.LayoutParams headParams = header.getLayoutParams();
        // A positive value opens the header and a negative one the footer; the other panel stays
        // at height 0.
        headParams.height = Math.max(0, value);
        header.setLayoutParams(headParams);
        ViewGroup.LayoutParams footParams = footer.getLayoutParams();
        footParams.height = Math.max(0, -value);
        footer.setLayoutParams(footParams);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                // Content moves by translation, not by layout, so its size and scroll position are
                // unchanged; a negative value lifts it by the footer's height.
                child.setTranslationY(value);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end() jumps the animation to its target and fires the end listener, so the offset
            // stops changing once the view is detached.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
