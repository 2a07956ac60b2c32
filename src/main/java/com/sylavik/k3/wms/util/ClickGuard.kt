/*
 * Drops clicks that come too soon after the last accepted one. Both checks share one timestamp, so
 * a click accepted by either method restarts the window for the other.
 */
package com.sylavik.k3.wms.util

/**
 * 简单的点击防抖工具
 * 通过记录上次点击时间，过滤掉过快的重复点击
 */
object ClickGuard {
    private var lastClickTime = 0L

    /**
     * 判断是否在有效点击间隔内（快速双击判定）
     * @return true 表示当前点击太频繁，应丢弃
     */
    @JvmStatic
    fun isRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime
        // A rejected click leaves the timestamp alone, so with clicks at 0, 150 and 250 ms, only
        // the one at 150 is dropped.
        if (delta < 200) {
            return true
        }
        lastClickTime = now
        return false
    }

    /**
     * 与 isRapidClick 相同，但间隔为 1800 毫秒
     */
    @JvmStatic
    fun isRepeatClick(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime
        if (delta < 1800) {
            return true
        }
        lastClickTime = now
        return false
    }
}
