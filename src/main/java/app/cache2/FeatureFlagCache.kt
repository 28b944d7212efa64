/*
 * Caches feature flags from the programs repository in memory and answers named flag checks for
 * the session's current program. observeFeatureFlags attaches a process-lifecycle observer, and
 * each of its emissions adds or overwrites flags under each flag's primary key. Lookups build the
 * key as the flag name, an underscore and the program id. clear() empties the map and attaches the
 * observer again so the map can refill.
 */
package app.cache2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.SessionStore
import app.di.login.ProgramsRepository
import com.weldatra.advodroid.model.FeatureFlag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagCache @Inject constructor(
    private val mProgramsRepository: ProgramsRepository
) : Clearable {

    private val flagsByKey = HashMap<String, FeatureFlag>()
    private var mFeatureFlagsLiveData: LiveData<List<FeatureFlag>>? = null

    override fun clear() {
        flagsByKey.clear()
        observeFeatureFlags()
    }

    fun getFeatureFlag(key: String): FeatureFlag? {
        // Example: "EE.FeedCard.Views.Enabled" in program "42" becomes
        // "EE.FeedCard.Views.Enabled_42".
        val primaryKey = String.format("%s_%s", key, SessionStore.getProgramId())
        return flagsByKey[primaryKey]
    }

    fun observeFeatureFlags() {
        // Dropping the observers on the old LiveData avoids duplicates when refresh or clear calls
        // this again; this must run on the main thread.
        mFeatureFlagsLiveData?.removeObservers(ProcessLifecycleOwner.get())
        mFeatureFlagsLiveData = mProgramsRepository.featureFlagsLiveData
        mFeatureFlagsLiveData?.observe(
            ProcessLifecycleOwner.get(), Observer { onFeatureFlagsLoaded(it) })
    }

    private fun onFeatureFlagsLoaded(featureFlags: List<FeatureFlag>?) {
        when {
            featureFlags != null -> {
                // A null or empty list leaves the cached flags as they are, and flags missing from
                // a later list are not removed.
                if (featureFlags.isNotEmpty()) {
                    featureFlags.forEach {
                        flagsByKey[it.getPrimaryKey()] = it
                    }
                }
            }
        }
    }

    val isAssistantIconToCompassEnabled: Boolean
        get() = this.getFeatureFlag("EE.UI.AssistantIconToCompass")?.attributes?.value
            .equals("true", ignoreCase = true)

    val isChannelsToTopicsEnabled: Boolean
        get() = getFeatureFlag("EE.UI.ChannelsToTopics.Enabled")?.attributes?.value.equals("true", ignoreCase = true)

    val isFeedCardViewsEnabled: Boolean
        get() = getFeatureFlag("EE.FeedCard.Views.Enabled")?.attributes?.value.equals("true", ignoreCase = true)

    /** Whether channel follower counts read "followed" instead of "follower". */
    val isFollowedLabelEnabled: Boolean
        get() = getFeatureFlag("EE.UI.FollowedLabel.Enabled")?.attributes?.value.equals("true", ignoreCase = true)

    val isTlcExperimentEnabled: Boolean
        get() = getFeatureFlag("MobileApp.TLC.ExperimentEnabled")?.attributes?.value.equals("true", ignoreCase = true)

    fun isNewFoundationThumbIconEnabled(): Boolean {
        return getFeatureFlag("EE.UI.NewFoundation.ThumbIcon.Enabled")?.attributes?.value.equals("true", ignoreCase = true)
    }

    fun refresh() {
        observeFeatureFlags()
    }
}
