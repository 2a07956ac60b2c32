/*
 * Base for list adapters that highlight one row. It stores a selected index, and subclasses call
 * applySelectionBackground from their row code to paint each row.
 */
package com.sylavik.k3.wms.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * 带有选中背景的适配器基类
 */
public abstract class SelectableAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made. Nothing checks
     * that the value lies within the row count.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only compares indexes. The caller must set the position and refresh the list for the change
     * to show.
     */
    public void applySelectionBackground(Context context, int position, View view) {
        if (selectedPosition == position) {
            view.setBackgroundColor(context.getResources().getColor(R.color.list_item_select_bg));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.list_item_bg));
        }
    }
}
