/*
 * Turns one item into styled text for NiceSpinner's popup rows or its selected field.
 */
package com.sylavik.k3.wms.util.nicespinner;

import android.text.Spannable;

/**
 * 下拉项显示文字
 */
public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
