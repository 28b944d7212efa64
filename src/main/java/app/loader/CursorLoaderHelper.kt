package app.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import medialoader.MediaLoader
import java.lang.ref.WeakReference

/**
 * Helper class to load a cursor in BG thread
 */
class CursorLoaderHelper : LoaderManager.LoaderCallbacks<Cursor> {

    companion object {}

    /**
     * A weak reference, so this helper does not keep the activity alive.
     */
    lateinit var mContext: WeakReference<Context>
    var loaderId : Int = 0
    // Loader manager instance
    private var loaderManager: LoaderManager? = null
    //Callback to deliver cursor
    private var callback: LoadListener? = null
    /**
     * whether data delivered to listener
     */
    private var dataDelivered = false

    interface LoadListener {
        fun onCursorLoaded(data: Cursor)
        fun onLoaderReset()
    }


    /**
     * Restart loading the cursor
     */
    fun restartLoading() {
        // Does nothing until attach has set the loader manager.
        loaderManager?.restartLoader(1, null, this)
    }

    /**
     * Attach the callback on front and initialize the loader manager
     */
    fun attach(activity: FragmentActivity, listener: LoadListener?) {
        // Each call replaces the previous activity, manager and listener.
        this.mContext = WeakReference(activity)
        this.loaderManager = activity.supportLoaderManager
        this.callback = listener
    }

    override fun onCreateLoader(id: Int, bundle: Bundle?): Loader<Cursor> {
        //Resetting flag while initializing loader
        dataDelivered = false
        // Requires attach first, and throws if the activity has already been collected.
        return MediaLoader.newInstance(mContext.get()!!)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        // Results that arrive before attach are dropped.
        if (::mContext.isInitialized) {
            dataDelivered = true
            callback?.onCursorLoaded(data)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        //Notify the callback that the loader was reset
        if (::mContext.isInitialized) {
            callback?.onLoaderReset()
        }
    }

}
