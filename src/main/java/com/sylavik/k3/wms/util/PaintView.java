/*
 * Freehand drawing view: touch events build one Path, each finished stroke is also painted into an
 * off-screen bitmap the size of the view, and getPaintBitmap returns that bitmap scaled to 80 by
 * 180 pixels.
 */
package com.sylavik.k3.wms.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {

    private Paint paint;
    private Path path;
    private Canvas cacheCanvas;
    private Bitmap bitmap;
    private float lastX, lastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-size layout skips allocation. Each real resize replaces the bitmap with a blank
        // one, which drops earlier strokes from the cache.
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Needs bitmap, so the view must have been laid out with a positive size before it draws.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_UP:
                // The path is not reset, so it keeps every stroke and is drawn both into the cache
                // and again on each frame.
                cacheCanvas.drawPath(path, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;
                // lastX and lastY are set to the new point first, so the control point equals the
                // end point and each segment is a straight line to the touch point.
                path.quadTo(lastX, lastY, x, y);
                break;
        }
        invalidate();
        return true;
    }

    public Bitmap getPaintBitmap() {
        return scaleBitmap(bitmap, 80, 180);
    }

    public Path getPath() {
        return path;
    }

    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // The two axes scale independently, so the aspect ratio is not kept: a 400 by 900 view
        // gives factors 0.2 and 0.2, but a 400 by 400 view gives 0.2 and 0.45.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

    }
}
