/*
 * A ViewPager that lets a child HorizontalScrollView scroll first, then takes the swipe once that
 * child is at an edge. canScroll records whether the child sits at its start or end.
 * dispatchTouchEvent compares the drag direction with those flags and sets interceptTouch, which
 * onInterceptTouchEvent returns so the pager steals the gesture. Each flag is cleared once used or
 * when dragging the other way.
 */
package com.weldatra.advodroid.assistant

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager

class SwipeLayoutViewPager : ViewPager {
    @JvmField
    var interceptTouch: Boolean = false
    @JvmField
    var reachedStart: Boolean = false
    @JvmField
    var reachedEnd: Boolean = false
    @JvmField
    var downX: Float? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        interceptTouch = false
        if (ev.action == MotionEvent.ACTION_MOVE) {
            val deltaX = computeDeltaX(ev)
            if (deltaX < 0) {
                if (reachedEnd) {
                    interceptTouch = true
                    reachedEnd = false
                }
                reachedStart = false
            } else if (deltaX > 0) {
                if (reachedStart) {
                    interceptTouch = true
                    reachedStart = false
                }
                reachedEnd = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Works in pairs of calls: the first stores X and returns 0, the second returns the offset
     * from it and clears it. For example, X 100 then 80 gives -20, a leftward drag.
     */
    fun computeDeltaX(ev: MotionEvent): Float {
        var dx = 0f
        if (downX == null) {
            downX = ev.getX()
        } else {
            dx = ev.getX() - (downX as Float)
            downX = null
        }
        return dx
    }


    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is HorizontalScrollView) {
            val range = v.getChildAt(0).width - v.width
            if (v.getScrollX() == range) {
                reachedEnd = true
            }
            if (v.getScrollX() == 0) {
                reachedStart = true
            }
            // Always claiming the child can scroll lets it handle the drag; the edge flags decide
            // interception on a later move.
            true
        } else if (v is com.weldatra.advodroid.assistant.SwipeLayoutViewPager && v.currentItem == 0 && dx > 0) {
            true
        } else super.canScroll(v, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (interceptTouch) true else super.onInterceptTouchEvent(event)
    }
}
