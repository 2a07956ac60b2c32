/*
 * ItemDecoration for a grid RecyclerView. Each item gets a gap of size pixels on its right and
 * bottom, and onDraw fills both gaps with the given colour. The gaps meet in a corner square at
 * the item's bottom right, which the bottom line covers. Items get no line on their left or top
 * edges.
 */
package com.zalvorix.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的纯色分割线：每一项右边和下边各画一条 size 像素宽的 color 色线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerGridItemDecoration(Context context, int size, int color) {
        this.size = size;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom sides get space, so the first column and first row have no
        // line on their outer left or top edge.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边线（含右下角），右边线
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right + size, bottom + size, paint);
            // The right line stops at bottom because the corner below it is already painted.
            c.drawRect(right, child.getTop() - params.topMargin, right + size, bottom, paint);
        }
    }
}
