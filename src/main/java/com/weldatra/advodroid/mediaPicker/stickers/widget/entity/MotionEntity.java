package com.weldatra.advodroid.mediaPicker.stickers.widget.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer;

/**
 * Something placed on the preview canvas (a sticker): its {@link Layer} says where, how large and how turned it
 * is; subclasses draw its content in their own width and height, which the entity's matrix maps onto the canvas.
 */
public abstract class MotionEntity {

    protected final Layer layer;
    protected final int canvasWidth;
    protected final int canvasHeight;

    /** Maps the content onto the canvas; rebuilt from the layer before each draw. */
    protected final transient Matrix matrix = new Matrix();

    /** Scale that fits the content into the canvas width at layer scale 1. */
    protected float holyScale;

    protected MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public Layer getLayer() {
        return layer;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates. */
    protected abstract void drawContent(Canvas canvas, @Nullable Paint drawingPaint);

    protected void updateMatrix() {
        matrix.reset();
        float topLeftX = layer.getX() * canvasWidth;
        float topLeftY = layer.getY() * canvasHeight;
        float centerX = topLeftX + getWidth() * layer.getScale() * holyScale * 0.5f;
        float centerY = topLeftY + getHeight() * layer.getScale() * holyScale * 0.5f;
        float scale = layer.getScale() * holyScale;
        matrix.preScale(scale, scale, 0, 0);
        matrix.postTranslate(topLeftX, topLeftY);
        matrix.postRotate(layer.getRotationInDegrees(), centerX, centerY);
    }

    /** The centre of the entity in canvas coordinates. */
    public PointF getAbsoluteCenter() {
        float topLeftX = layer.getX() * canvasWidth;
        float topLeftY = layer.getY() * canvasHeight;
        float scale = layer.getScale() * holyScale;
        return new PointF(topLeftX + getWidth() * scale * 0.5f, topLeftY + getHeight() * scale * 0.5f);
    }

    /** Whether the point (in canvas coordinates) lies on the entity. */
    public boolean pointInLayerRect(PointF point) {
        updateMatrix();
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] mapped = {point.x, point.y};
        inverse.mapPoints(mapped);
        return mapped[0] >= 0 && mapped[0] <= getWidth() && mapped[1] >= 0 && mapped[1] <= getHeight();
    }

    /**
     * Draws the entity onto the canvas; with {@code drawBorder} it is outlined, as while it is being edited.
     */
    public void draw(Canvas canvas, @Nullable Paint drawingPaint, boolean drawBorder) {
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas, drawingPaint);
        if (drawBorder) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2f / Math.max(layer.getScale() * holyScale, 0.01f));
            canvas.drawRect(0, 0, getWidth(), getHeight(), border);
        }
        canvas.restore();
    }
}
