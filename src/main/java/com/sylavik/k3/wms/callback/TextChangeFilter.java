/*
 * Returns a boolean decision for a scrolled-to adapter position.
 */
package com.sylavik.k3.wms.callback;

/**
 * 文本内容滚动过滤器
 */
public interface TextChangeFilter {
    boolean onTextChange(int adapterPos);
}
