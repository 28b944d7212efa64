package com.weldatra.advodroid.assistant;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.LandingAssets;

/**
 * The assistant's "typing" indicator shown while a reply loads: a row of dots, one after the other lit up.
 */
public class DotProgressView extends View {

    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MILLIS = 900L;
    private static final int DIMMED_ALPHA = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private ValueAnimator animator;
    private int litDot;

    public DotProgressView(Context context) {
        this(context, null);
    }

    public DotProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 6 * density;
        paint.setColor(LandingAssets.getPrimaryColor(context));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (DOT_COUNT * 2 * dotRadius + (DOT_COUNT - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + dotRadius;
        for (int i = 0; i < DOT_COUNT; i++) {
            float cx = getPaddingLeft() + dotRadius + i * (2 * dotRadius + dotSpacing);
            paint.setAlpha(i == litDot ? 255 : DIMMED_ALPHA);
            canvas.drawCircle(cx, cy, dotRadius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofInt(0, DOT_COUNT);
        animator.setDuration(CYCLE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int dot = Math.min((int) animation.getAnimatedValue(), DOT_COUNT - 1);
            if (dot != litDot) {
                litDot = dot;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
