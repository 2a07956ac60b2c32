/*
 * ViewPager whose swipe paging can be switched off and whose setCurrentItem(int) either animates
 * or jumps, depending on a flag.
 */
package com.sylavik.k3.wms.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager 可禁止手势翻页（setPagingEnabled），并可关闭切换页面时的滑动动画（setScroll）。
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean scroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging disabled, touches are neither intercepted nor handled, so they reach child
        // views and the page stays put; setCurrentItem still works.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form follows the scroll flag; callers of setCurrentItem(int,
        // boolean) choose for themselves.
        super.setCurrentItem(item, scroll);
    }
}
