/*
 * ArrayAdapter subclass that only passes its arguments through, so rows are built from the given
 * layout and the array's items.
 */
package com.sylavik.k3.wms.view;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 输入框下拉提示的适配器（AutoCompleteTextView 用）。
 */
public class DropdownAdapter<T> extends ArrayAdapter<T> {

    public DropdownAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }
}
