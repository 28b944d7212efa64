/*
 * Holds the bitmap and drawing state for one of a pair of text-selection handles. createHandles
 * builds exactly two, the left at index 0 and the right at index 1. Each handle decodes its bitmap
 * from a drawable resource, and setBitmap caches that bitmap's width and height. Alpha and the X/Y
 * offsets start at zero and are set by callers. The static helpers read the size of the first
 * handle in a list.
 */
package app.texthandle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldatra.advodroid.videotrimmer.R;

import java.util.List;
import java.util.Vector;

public class TextSelectHandle {
    public Bitmap bitmap;

    public int width = 0;

    public int height = 0;

    public int index = 0;

    public float alpha = 0.0f;

    public float offsetY = 0;

    public float offsetX = 0;

    /**
     * Private, so instances come only from createHandles.
     */
    private TextSelectHandle() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    /**
     * Needs a non-null bitmap because it reads the bitmap's size right away; width and height stay
     * in sync only when the bitmap is changed through this setter.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * Throws on an empty list; lists from createHandles always hold two entries.
     */
    public static int getFirstWidth(List<TextSelectHandle> handles){
        return handles.get(0).getWidth();
    }

    public static int getFirstHeight(List<TextSelectHandle> handles){
        return handles.get(0).getHeight();
    }

    /**
     * Creates the left handle (index 0) and the right handle (index 1).
     */
    public static List<TextSelectHandle> createHandles(Resources resources) {
        // Vector gives synchronized list access.
        List<TextSelectHandle> handles = new Vector<>();

        for (int i = 0; i < 2; i++) {
            TextSelectHandle handle = new TextSelectHandle();
            handle.setIndex(i);
            if (i == 0) {
                handle.setBitmap(BitmapFactory.decodeResource(resources,
                        R.drawable.apptheme_text_select_handle_left));
            } else {
                handle.setBitmap(BitmapFactory.decodeResource(resources,
                        R.drawable.apptheme_text_select_handle_right));
            }
            handles.add(handle);
        }

        return handles;
    }
}
