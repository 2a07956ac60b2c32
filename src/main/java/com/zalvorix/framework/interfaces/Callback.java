/*
 * Single notification that takes no arguments and returns no result.
 */
package com.zalvorix.framework.interfaces;

/**
 * 加载更多的回调：列表滑到底部时调用
 */
public interface Callback {
    void onComplete();
}
