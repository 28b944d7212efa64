package app.core

/** Told whether the user accepted the tracking consent dialog. */
interface ConsentCallback {
    fun onResult(accepted: Boolean)
}
