package com.weldatra.advodroid.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A FrameLayout whose content the user can swipe sideways to dismiss it. A swipe past a third of the width
 * (or a fling) slides the content out and tells the {@link SwipeListener}; a shorter one slides it back.
 */
public class SwipeLayout extends FrameLayout {

    /** Told when the content was swiped away. */
    public interface SwipeListener {
        void onSwipeDismissed(SwipeLayout swipeView);
    }

    private static final long ANIMATION_DURATION = 200L;

    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean swipeEnabled = true;
    @Nullable
    private SwipeListener swipeListener;
    private float downX;
    private float downY;
    private boolean swiping;
    @Nullable
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            resetContent();
        }
    }

    public void setSwipeListener(@Nullable SwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                swiping = false;
                trackVelocity(event, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                trackVelocity(event, true);
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                float dx = event.getRawX() - downX;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getRawY() - downY) * 2) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    setContentTranslation(dx);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    finishSwipe(event.getRawX() - downX, event);
                    swiping = false;
                    recycleVelocityTracker();
                    return true;
                }
                recycleVelocityTracker();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    resetContent();
                    swiping = false;
                }
                recycleVelocityTracker();
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void finishSwipe(float dx, MotionEvent event) {
        float velocityX = 0f;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000);
            velocityX = velocityTracker.getXVelocity();
        }
        int width = getWidth();
        boolean fling = Math.abs(velocityX) > minFlingVelocity && Math.signum(velocityX) == Math.signum(dx);
        if (width > 0 && (Math.abs(dx) > width / 3f || fling)) {
            dismissContent(dx < 0 ? -width : width);
        } else {
            resetContent();
        }
    }

    private void dismissContent(float target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().translationX(target).alpha(0f).setDuration(ANIMATION_DURATION)
                    .setListener(i == 0 ? new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (swipeListener != null) {
                                swipeListener.onSwipeDismissed(SwipeLayout.this);
                            }
                        }
                    } : null)
                    .start();
        }
    }

    private void resetContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationX(0f).alpha(1f).setDuration(ANIMATION_DURATION)
                    .setListener(null).start();
        }
    }

    private void setContentTranslation(float dx) {
        int width = Math.max(getWidth(), 1);
        float alpha = Math.max(0f, 1f - Math.abs(dx) / width);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(dx);
            child.setAlpha(alpha);
        }
    }

    private void trackVelocity(MotionEvent event, boolean reset) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
