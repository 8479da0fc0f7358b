// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.mcxtzhang.swipemenulib), not served by any
// registry: a list row whose first child is the content, filling the row, and whose other children
// form a menu laid out to the right of it. Swiping left reveals the menu, swiping right hides it;
// at most one row is open at a time and getViewCache() returns it.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout viewCache;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean closeOnUp;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row whose menu is open, or null. */
    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void smoothExpand() {
        if (viewCache != null && viewCache != this) viewCache.smoothClose();
        viewCache = this;
        animateTo(menuWidth);
    }

    public void smoothClose() {
        if (viewCache == this) viewCache = null;
        animateTo(0);
    }

    private void animateTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Menu items match the row's height.
        int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != rowHeight) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content fills the row; the menu follows it off the right edge.
            int width = i == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + width, getPaddingTop() + child.getMeasuredHeight());
            x += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Touching another row closes the open one; touching this row's content while the
                // menu is open only closes it.
                if (viewCache != null && viewCache != this) viewCache.smoothClose();
                closeOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev);
                if (!dragging) return super.onTouchEvent(ev);
                int x = Math.round(getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    // Whether the menu opens or closes depends only on where the drag stops, past
                    // half the menu width (a 200 px menu opens at scroll 101 and closes at 100),
                    // while SwipeDelMenuLayout's own row also opens or closes on a fast fling.
                    if (getScrollX() > menuWidth / 2) smoothExpand(); else smoothClose();
                } else if (closeOnUp) {
                    closeOnUp = false;
                    cancelPress(ev);
                    smoothClose();
                } else {
                    return super.onTouchEvent(ev);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (animator != null) animator.cancel();
        cancelPress(ev);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Ends the row's own press (and click) when the touch turns into a swipe or a close. */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) viewCache = null;
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
