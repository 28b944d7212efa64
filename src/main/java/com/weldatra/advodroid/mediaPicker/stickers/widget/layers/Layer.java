package com.weldatra.advodroid.mediaPicker.stickers.widget.layers;

/**
 * Position, scale and rotation of an entity on the preview canvas. The position is the top left corner of the
 * entity, as a fraction of the canvas size; the scale is relative to the canvas width. A new layer sits at the top
 * left corner at the initial scale, unturned; stored layers are read back with the entities that own them.
 */
public class Layer {

    /** The scale a new entity starts with. */
    private static final float INITIAL_SCALE = 0.4f;

    private float rotationInDegrees;
    private float scale = INITIAL_SCALE;
    private float x;
    private float y;

    public float getRotationInDegrees() {
        return rotationInDegrees;
    }

    public float getScale() {
        return scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Moves the layer by the given fractions of the canvas size. */
    public void postTranslate(float dx, float dy) {
        x += dx;
        y += dy;
    }
}
