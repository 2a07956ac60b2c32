/*
 * Callback for one selected position or a range given by first and last.
 */
package com.sylavik.k3.wms.util;

public interface SelectionListener {
    void onSelected(int position);
    void onSelectedRange(int first, int last);
}
