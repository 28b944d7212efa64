package compat

import android.app.PendingIntent
import android.os.Build

/** Mutability flag for pending intents whose extras the receiving app fills in. */
object PendingIntentFlagHelper {

    /** [PendingIntent.FLAG_MUTABLE] from Android 12 on, where it must be stated; null before. */
    fun mutabilityFlag(): Int? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else null
}
