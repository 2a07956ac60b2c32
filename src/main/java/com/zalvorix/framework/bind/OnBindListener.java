/*
 * Callback contract receiving an adapter position and the item bound there.
 */
package com.zalvorix.framework.bind;

/**
 * Listener
 *
 */

public interface OnBindListener<T> {
    void onBind(int position, T item);
}
