package com.weldatra.advodroid.mediaPicker.stickers.widget.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer;

/**
 * A sticker image on the preview canvas. The image is loaded from {@link #getImageUrl()}; only the URL is kept
 * when the entity is stored, the bitmap is loaded again before the entity is drawn.
 */
public class ImageEntity extends MotionEntity {

    /** Told when the entity's bitmap changes, so the view showing it redraws. */
    public interface BitmapCallback {
        void onBitmapChanged(ImageEntity entity);
    }

    private final String imageUrl;
    private transient Bitmap bitmap;
    private transient BitmapCallback bitmapCallback;

    public ImageEntity(Layer layer, int canvasWidth, int canvasHeight, String imageUrl) {
        super(layer, canvasWidth, canvasHeight);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** What the sticker is loaded from. */
    public String stickerSource() {
        return imageUrl;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // at layer scale 1 the sticker is as wide as the canvas
            holyScale = canvasWidth / (float) Math.max(bitmap.getWidth(), 1);
        }
    }

    public void updateBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
        if (bitmapCallback != null) {
            bitmapCallback.onBitmapChanged(this);
        }
    }

    public void setBitmapCallback(@Nullable BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    @Override
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    protected void drawContent(Canvas canvas, @Nullable Paint drawingPaint) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, drawingPaint);
        }
    }
}
