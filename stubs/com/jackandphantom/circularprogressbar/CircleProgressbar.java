// Stand-in for CircleProgressbar (com.jackandphantom.android:circularprogressbar, not served): draws the progress,
// 0 to 100, as an arc.
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressbar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private float progress;

  public CircleProgressbar(Context context) {
    this(context, null);
  }

  public CircleProgressbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    paint.setColor(0xFF757575);
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = Math.max(0f, Math.min(100f, progress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float inset = paint.getStrokeWidth() / 2;
    bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
    canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint);
  }
}
