/*
 * Saves feature flags under the current session's program, which is read from SessionStore at save
 * time, and gives each flag a per-program key.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.model.FeatureFlag
import app.core.SessionStore

abstract class FeatureFlagCache: WriteDao<FeatureFlag> {
    @JvmSuppressWildcards
    open fun saveFlags(featureFlags: List<FeatureFlag>) {
        featureFlags.forEach {
            it.programIdentifier = SessionStore.programIdentifier()
            // The key is the flag id then the program identifier, for example "f1_p1", so the same
            // flag can exist once per program.
            it.primaryKey = "%s_%s".format(it.id, SessionStore.programIdentifier())
        }
        insertAll(featureFlags)
    }

    abstract fun observeFlags(id: String): LiveData<List<FeatureFlag>>?
    abstract fun clearFlags(id : String)
}
