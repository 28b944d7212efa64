package graphics;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {
    private CanvasCompat(){}

    /**
     * Saves a layer with the given alpha. Above Lollipop the variant without save flags
     * is used, otherwise {@link Canvas#ALL_SAVE_FLAG} is passed.
     */
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha){
        int count;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            count = canvas.saveLayerAlpha(left , top, right, bottom, alpha);
        }else{
            count = canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }

        return count;
    }
}
