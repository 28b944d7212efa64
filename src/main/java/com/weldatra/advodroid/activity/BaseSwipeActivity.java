/*
 * Routes touches through an optional GestureDetector so that a qualifying fling calls
 * onBackPressed. onCreate builds the detector only when the subclass's isSwipeEnabled returns
 * true. dispatchTouchEvent offers each event to the detector first and otherwise passes it on, and
 * onTouchEvent does the same for events no view handled. Subclasses may override getSwipeDirection
 * to pick the axis and isBackSwipeAllowed to veto the back step.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.injection.CopyDialogActivity;

/**
 * Base Activity for the swipe intent
 */
public abstract class BaseSwipeActivity extends CopyDialogActivity {

    public enum SwipeDirection {LEFT, DOWN};

    /**
     * Stays null when swiping is disabled, which both touch handlers check before using it.
     */
    public GestureDetector gestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An exception from the detector or the superclass is printed and the event is reported as
        // unhandled (false) instead of propagating.
        try {
            if (gestureDetector != null) {
                // A consumed fling stops dispatch here, so child views never see that event.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }

            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Only pop left.
    public SwipeDirection getSwipeDirection() {
        return SwipeDirection.LEFT;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSwipeEnabled()) {
            gestureDetector = new GestureDetector(this, new SwipeGestureListener());
        }
    }


    public abstract boolean isSwipeEnabled();

    /**
     * Checked only after a fling qualifies; returning false makes the fling return false instead
     * of going back.
     */
    public boolean isBackSwipeAllowed() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (gestureDetector != null) {
                return gestureDetector.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1 != null && e2 != null) {
                    // Reads the pointer index packed into the action bits so getX and getY sample
                    // the pointer that produced each event; for single-touch events this is 0.
                    int index1 = (e1.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int index2 = (e2.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                    if (getSwipeDirection() == SwipeDirection.LEFT) {

                        // Rejects flings that drift more than 150 across the axis. Example: down
                        // at (100, 500) and up at (400, 560) drifts 60 and moves right by 300,
                        // which is over 250, so with |velocityX| above 200 it calls onBackPressed.
                        if (Math.abs(e1.getY(index1) - e2.getY(index2)) > 150) {
                            return false;
                        }

                        if (e2.getX(index2) - e1.getX(index1) > 250 && Math.abs(velocityX) > 200) {
                            if (isBackSwipeAllowed()) {
                                onBackPressed();
                                return true;
                            }
                        }
                    } else if (getSwipeDirection() == SwipeDirection.DOWN) {

                        // Mirrors the LEFT case with the axes swapped: horizontal drift over 150
                        // is rejected, and a downward move over 250 with |velocityY| over 200 goes
                        // back.
                        if (Math.abs(e1.getX(index1) - e2.getX(index2)) > 150) {
                            return false;
                        }

                        if (e2.getY(index2) - e1.getY(index1) > 250 && Math.abs(velocityY) > 200) {
                            if (isBackSwipeAllowed()) {
                                onBackPressed();
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
