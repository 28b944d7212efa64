/*
 * Chooses the ApiInstance this factory builds from the SDK level, read once by reflection: level
 * 24 or higher gets Api24Instance, lower levels fall back to BaseFactory.
 */
package app.compat

import apiinstance.ApiInstance
import apiinstance24.Api24Instance
import factory.BaseFactory

open class ApiLevelFactory : BaseFactory() {

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
    private object BuildVersion {
        internal val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { (it ?: 0) > 0 }
    }

    private val Int.isLevelAtLeast: Boolean get() {
        // An unknown level counts as high enough, so off-device runs take the level-24 path.
        val version = BuildVersion.SDK_INT ?: return true
        return version >= this
    }

    override fun createInstance(): ApiInstance =
        if (24.isLevelAtLeast) Api24Instance() else super.createInstance()
}
