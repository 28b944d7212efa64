/*
 * Builds a DeviceMiriFenModel with its remembered flag and upload job manager set; a null
 * jobManager is passed through as is.
 */
package app.session

import jobqueue.UploadJobManager
import mirifen.DeviceMiriFenModel

object SessionFactory {

    @JvmStatic
    fun createSession(
        enabled: Boolean,
        jobManager: UploadJobManager?
    ): DeviceMiriFenModel {

        val session = DeviceMiriFenModel()

        session.setRemembered(enabled)
        session.setJobManager(jobManager)
        return session
    }
}
