/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * told by BaseItemDraggableAdapter when a row is swiped away. pos is the row's data position.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** Called after the row has been removed from the adapter's data. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /** The canvas is clipped to the row's place in the list. */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
