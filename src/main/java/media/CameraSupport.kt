/*
 * Answers whether the device declares the camera feature, and can be called on the class without
 * creating an instance.
 */
package media

import android.content.Context
import android.content.pm.PackageManager.FEATURE_CAMERA

class CameraSupport {

    companion object CameraCheck {

        /**
         * Returns true if device has a camera.
         */
        fun hasCamera(context: Context): Boolean {
            // Asks the application context's package manager.
            return context
                    .applicationContext
                    .packageManager
                    .hasSystemFeature(FEATURE_CAMERA)
        }
    }


}
