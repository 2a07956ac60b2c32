/*
 * ItemDecoration for a vertical RecyclerView. getItemOffsets reserves a gap of size pixels under
 * every item, including the last. onDraw fills that gap with a rectangle in the paint's colour,
 * which defaults to light grey. The line runs across the list's padded width rather than the
 * item's own width.
 */
package com.zalvorix.framework.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的纯色分割线：每一项下方画一条 size 像素高的 color 色线
 */
public class ColorViewDivider extends RecyclerView.ItemDecoration {
    /**
     * The height in pixels of both the reserved gap and the drawn line, so the two always match.
     */
    private int size = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorViewDivider() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFDDDDDD);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset reserves size pixels under every item, and the line is drawn into that gap.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans from the list's left padding to its right padding, whatever the item's
        // width or horizontal margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap starts after the item's bottom margin, so the rectangle starts there too and
            // does not overlap the margin.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
