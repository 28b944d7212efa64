/*
 * Turns touch events on a view into four directional swipe callbacks. onTouch forwards each event
 * to a GestureDetector, whose inner listener claims the gesture when the finger goes down. While
 * the finger scrolls, the listener measures the total movement since the press. Once the dominant
 * axis passes 100 pixels, it calls the matching onSwipe hook and returns that hook's result.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onSwipeUp() {
        throw null;
    }

    public boolean onSwipeRight() {
        return false;
    }

    public boolean onSwipeDown() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the press, so the rest of the gesture keeps arriving;
            // returning false would drop the moves that follow.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float diffY = 0;
            float diffX = 0;
            boolean result = false;

            try  {
                diffY = e2.getY() - e1.getY();
                diffX = e2.getX() - e1.getX();
                // Ties go to the vertical branch. For example, diffX 150 and diffY -40 picks
                // horizontal and calls onSwipeRight, while diffX 60 and diffY 120 calls
                // onSwipeDown. Because e1 stays the original press, every further scroll past the
                // threshold calls the hook again.
                if (Math.abs(diffX) > Math.abs(diffY)) {

                    if (Math.abs(diffX) > 100) {
                        if (diffX > 0) {
                            result = onSwipeRight();
                        } else {
                            result = onSwipeLeft();
                        }
                    }

                } else {

                    if (Math.abs(diffY) > 100) {
                        if (diffY > 0) {
                            result = onSwipeDown();
                        } else {
                            result = onSwipeUp();
                        }
                    }
                }
            } catch (Exception exception) {
                // A failure while reading either event is logged, and false is returned.
                timber.log.Timber.e(exception);
            }
            return result;
        }

    }
}
