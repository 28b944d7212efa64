package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of options inside a vertical list (the assistant's reply options): once a drag turns out to be
 * horizontal, the parent list no longer takes the touch, so the options scroll instead of the conversation.
 */
public class HorizontalOptRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalOptRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalOptRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
