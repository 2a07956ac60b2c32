/*
 * Row layout whose first child fills the width while the other children sit in a row to its right,
 * revealed by scrolling the whole group left. onMeasure records menuWidth, which bounds every drag
 * and settle; a horizontal move past the touch slop is intercepted, followed with scrollTo, and on
 * release settled open or closed by a Scroller that computeScroll advances.
 */
package com.sylavik.k3.wms.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单条目：第一个子 View 是内容，占满宽度；其余子 View 是菜单，排在内容右侧，
 * 左滑露出。松手时滑过菜单宽度一半则展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Total width of the visible menu children, recomputed on each measure; 0 when there are none,
     * which pins the scroll at 0.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * Set once a horizontal move passes the slop; it decides whether the release is consumed or
     * passed on.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                // Menus are measured at their own desired width, since only their sum matters.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Menus take the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed side by side from x 0, so the menus start beyond the right edge
            // and appear only through scrollX.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts, so vertical moves are not
                // intercepted and a parent list can still scroll.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps the parent from stealing the rest of the gesture once the swipe is
                    // claimed.
                    getParent().requestDisallowInterceptTouchEvent(true);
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
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: lastX 300 to 280 adds 20, and the result
                // is clamped to 0..menuWidth.
                int scrollX = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: with menuWidth 200 the menu opens only when scrollX exceeds 100;
                // exactly 100 closes it.
                if (getScrollX() > menuWidth / 2) {
                    smoothScrollTo(menuWidth);
                } else {
                    smoothScrollTo(0);
                }
                boolean wasDragging = dragging;
                dragging = false;
                // A release without a drag is passed to the default View handling.
                if (wasDragging) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 收起菜单。
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Starts a 200 ms animation from the current offset; computeScroll then applies each step
        // on redraw.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // invalidate keeps requesting frames until the Scroller reports it is done.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
