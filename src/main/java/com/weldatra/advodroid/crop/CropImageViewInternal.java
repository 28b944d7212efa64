package com.weldatra.advodroid.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted into the view with a crop window over it. Dragging near a corner of the window resizes
 * it, dragging inside moves it; {@link #getCroppedImage()} cuts the window's part out of the picture.
 */
public class CropImageViewInternal extends AppCompatImageView {

    /** How close (in pixels) a touch must be to a corner to grab it. */
    private static final float CORNER_TOUCH_RADIUS = 48f;
    private static final float MIN_WINDOW_SIZE = 2 * CORNER_TOUCH_RADIUS;

    private final RectF window = new RectF();
    private final RectF imageBounds = new RectF();
    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    @Nullable
    private Bitmap bitmap;
    private boolean movingLeft, movingTop, movingRight, movingBottom;
    private float lastX, lastY;

    public CropImageViewInternal(Context context) {
        this(context, null);
    }

    public CropImageViewInternal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        windowPaint.setStyle(Paint.Style.STROKE);
        windowPaint.setColor(Color.WHITE);
        windowPaint.setStrokeWidth(4f);
        shadePaint.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::resetWindow);
    }

    /** The window is put over the whole picture as shown. */
    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageBounds);
        imageBounds.offset(getPaddingLeft(), getPaddingTop());
        window.set(imageBounds);
        invalidate();
    }

    /** The part of the picture under the crop window, in the picture's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            throw new IllegalStateException("No image to crop");
        }
        RectF inBitmap = new RectF(window);
        inBitmap.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(inBitmap);
        int left = Math.max(0, Math.round(inBitmap.left));
        int top = Math.max(0, Math.round(inBitmap.top));
        int right = Math.min(bitmap.getWidth(), Math.round(inBitmap.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(inBitmap.bottom));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, window.top, shadePaint);
        canvas.drawRect(imageBounds.left, window.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
        canvas.drawRect(imageBounds.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, imageBounds.right, window.bottom, shadePaint);
        canvas.drawRect(window, windowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean nearLeft = Math.abs(x - window.left) < CORNER_TOUCH_RADIUS;
                boolean nearRight = Math.abs(x - window.right) < CORNER_TOUCH_RADIUS;
                boolean nearTop = Math.abs(y - window.top) < CORNER_TOUCH_RADIUS;
                boolean nearBottom = Math.abs(y - window.bottom) < CORNER_TOUCH_RADIUS;
                boolean corner = (nearLeft || nearRight) && (nearTop || nearBottom);
                boolean inside = window.contains(x, y);
                if (!corner && !inside) {
                    return false;
                }
                movingLeft = corner ? nearLeft : true;
                movingRight = corner ? nearRight : true;
                movingTop = corner ? nearTop : true;
                movingBottom = corner ? nearBottom : true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveWindow(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the grabbed edges of the window, keeping it on the picture and not smaller than a corner grip. */
    private void moveWindow(float dx, float dy) {
        boolean wholeWindow = movingLeft && movingRight && movingTop && movingBottom;
        if (wholeWindow) {
            dx = Math.max(imageBounds.left - window.left, Math.min(imageBounds.right - window.right, dx));
            dy = Math.max(imageBounds.top - window.top, Math.min(imageBounds.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        if (movingLeft) {
            window.left = Math.max(imageBounds.left, Math.min(window.right - MIN_WINDOW_SIZE, window.left + dx));
        }
        if (movingRight) {
            window.right = Math.min(imageBounds.right, Math.max(window.left + MIN_WINDOW_SIZE, window.right + dx));
        }
        if (movingTop) {
            window.top = Math.max(imageBounds.top, Math.min(window.bottom - MIN_WINDOW_SIZE, window.top + dy));
        }
        if (movingBottom) {
            window.bottom = Math.min(imageBounds.bottom, Math.max(window.top + MIN_WINDOW_SIZE, window.bottom + dy));
        }
    }
}
