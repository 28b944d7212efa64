/*
 * Detects when the soft keyboard opens or closes over this view by comparing the root view's
 * height with the view's height on every global layout pass. It reports each change once, to the
 * registered listener if there is one, or otherwise as an event on the default EventBus. Creating
 * the observer ties it to the lifecycle owner, but checks only start after addLayoutListener is
 * called. On destroy, both the layout listener and the lifecycle registration are removed.
 */
package com.weldatra.advodroid.util.text

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import submission.ViewUtils
import org.apache.commons.lang3.Validate

class KeyboardObserver(val view: View, private val observer: ViewTreeObserver, val lifecycleOwner: LifecycleOwner)
    : LifecycleObserver {

    /**
     * Created once by addLayoutListener and then reused, so removeLayoutListener removes the same
     * instance that was added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Last reported state. It starts false, so a first layout with the keyboard shown reports it
     * as visible, and a first layout with it hidden reports nothing.
     */
    private var keyboardVisible = false
    private var visibilityListener: KeyboardVisibilityListener? = null

    fun interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(event: KeyboardVisibilityEvent)
    }

    /**
     * For example, if 120dp converts to 360px, a root of 2000px over a view of 1400px gives a
     * difference of 600, which counts as shown. A difference of 300 counts as hidden.
     */
    private fun checkKeyboardState(keyboardObserver: KeyboardObserver) {
        val heightDiff = view.rootView.height - view.height
        if (heightDiff > ViewUtils.dpToPx(120f,view.context)) { // 120dp as threshold for keyboard
            if(!keyboardObserver.keyboardVisible) {
                keyboardObserver.keyboardVisible = true
                // A set listener takes precedence, so EventBus subscribers get nothing while one
                // is set.
                if(visibilityListener != null){
                    visibilityListener?.onKeyboardVisibilityChanged(KeyboardVisibilityEvent.createVisible())
                } else {
                    EventBus.getDefault().post(KeyboardVisibilityEvent.createVisible())
                }
            }
        } else if (keyboardObserver.keyboardVisible) {
            keyboardObserver.keyboardVisible = false
            if(visibilityListener != null){
                visibilityListener?.onKeyboardVisibilityChanged(KeyboardVisibilityEvent.createHidden())
            } else {
                EventBus.getDefault().post(KeyboardVisibilityEvent.createHidden())
            }

        }
    }

    init {
        Validate.notNull(view)
        Validate.notNull(observer)
        Validate.notNull(lifecycleOwner)
        // This registration is what makes onActivityDestroy run on ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun createGlobalLayoutListener() = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardState(this)}

    fun addLayoutListener(){
        if(globalLayoutListener == null){
            globalLayoutListener = createGlobalLayoutListener()
        }

        // Until this runs, no layout pass triggers a check.
        observer?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun setVisibilityListener(listener: KeyboardVisibilityListener?) {
        visibilityListener = listener
    }

    fun removeLayoutListener(){
        // ViewTreeObserver throws IllegalStateException when it is used after it is no longer
        // alive.
        if(globalLayoutListener != null && observer?.isAlive == true) {
            observer?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy(){
        removeLayoutListener()
        // Also detaches from the lifecycle, so the owner no longer holds this observer.
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
