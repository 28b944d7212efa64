/*
 * A singleton front for the app's caches. It holds the injected profile, channel, job, event,
 * assistant, program and feature-flag caches, and builds its own IntentHolder and
 * LocationFeedCache. The constructor puts the profile, channel, assistant and feature-flag caches
 * into a list, and clearAllCaches walks that list. The companion keeps the last manager built, so
 * static callers can clear or reset it; resetInstance removes WebView cookies and then calls
 * resetAll. Most other members hand off to a single cache and give an empty or false result when
 * that cache is null.
 */
package com.weldatra.advodroid.cache

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache2.AssistantCacheManager
import app.cache2.ChannelCache
import app.cache2.Clearable
import app.cache2.FeatureFlagCache
import app.cache2.IntentHolder
import app.cache2.JobTracker
import app.cache2.LocationFeedCache
import app.cache2.ProfileManager
import app.cache2.ProgramStore
import app.cache2.RequestTimestampCache
import com.weldatra.advodroid.api.model.SolsaRel
import com.weldatra.advodroid.model.Program
import javax.inject.Inject
import javax.inject.Singleton
import model.ProfileRecord
import model.UserRole

@Singleton
class CacheManager : LifecycleObserver {

    companion object {
        // Set by the constructor; the most recently created manager
        lateinit var instance: CacheManager

        /**
         * Reading instance before any manager has been constructed throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        fun clearInstanceCaches() {
            instance.clearAllCaches()
        }

        @JvmStatic
        fun resetInstance() {
            // Passing null means no callback is told when the cookie removal finishes.
            CookieManager.getInstance().removeAllCookies(null)
            instance.resetAll()
        }
    }

    /**
     * Holds only the caches that clearAllCaches should clear. Entries can be null, because a null
     * profile or channel cache is still added.
     */
    private val caches: MutableList<Clearable?>
    private val primaryCache: ProfileManager?
    private val bundleCache: IntentHolder?
    private val channelCache: ChannelCache?
    private val feedCache: LocationFeedCache
    private val jobCache: JobTracker
    private val assistantDataCache: AssistantCacheManager
    private val eventCache: RequestTimestampCache
    private val programDataCache: ProgramStore
    private val featureFlagCache: FeatureFlagCache

    @Inject
    constructor(
        primaryCache: ProfileManager?,
        channelCache: ChannelCache?,
        jobCacheManager: JobTracker,
        eventCache: RequestTimestampCache,
        assistantDataCacheManager: AssistantCacheManager,
        programDataCacheManager: ProgramStore,
        featureFlagCacheManager: FeatureFlagCache
    ) {
        this.eventCache = eventCache
        // The companion is pointed at this object before the other fields are set. Each later
        // construction replaces it.
        instance = this
        caches = mutableListOf()
        this.primaryCache = primaryCache
        // let runs even when primaryCache is null, so a null entry can go into caches;
        // clearAllCaches skips it with ?. (The same holds for channelCache below.)
        primaryCache.let { this.caches.add(it) }
        // Built here, so bundleCache is never null after construction. It is not put in caches, so
        // clearAllCaches leaves the intent extras alone.
        bundleCache = IntentHolder()
        this.channelCache = channelCache
        channelCache.let { this.caches.add(it) }
        // feedCache, jobCache, eventCache and programDataCache stay out of caches and are
        // untouched by clearAllCaches and resetAll.
        feedCache = LocationFeedCache()
        this.jobCache = jobCacheManager
        this.assistantDataCache = assistantDataCacheManager
        assistantDataCacheManager.let { this.caches.add(it) }
        this.programDataCache = programDataCacheManager
        this.featureFlagCache = featureFlagCacheManager
        featureFlagCacheManager.let { caches.add(it) }
    }

    /**
     * With no profile cache, each read returns a new empty MutableLiveData, which never emits a
     * value to its observers.
     */
    val liveUserData: LiveData<ProfileRecord>
        get() = primaryCache?.profileLiveData() ?: MutableLiveData()

    val programDataCacheManager: ProgramStore
        get() = programDataCache

    fun getExtras(): Bundle? {
        return bundleCache?.intentExtras
    }

    val isExtrasLoaded: Boolean
        get() = bundleCache?.enabled ?: false

    fun getBundleCache(): IntentHolder? {
        return bundleCache
    }

    /** Role of the user in the current program (see UserRole). */
    val cacheKey: String
        get() = primaryCache?.getRole() ?: UserRole.UNKNOWN.value

    fun getFeedCache(): LocationFeedCache {
        return feedCache
    }

    /**
     * First clears every registered cache, then asks the profile cache to fetch the profile again,
     * then refreshes channels if allowed.
     */
    fun resetAll() {
        clearAllCaches()
        clearDataCache()
        clearChannels()
    }

    /**
     * Returns false when there is no channel cache or no channel has this id; otherwise returns
     * that channel's following flag.
     */
    fun isFollowingChannel(channelId: String?): Boolean {
        return if (channelCache == null) false
        else if (channelCache.getChannelById(channelId) != null)
            channelCache.getChannelById(channelId)!!.getIsFollowingChannel()
        else false
    }

    fun isProgramUri(uri: Uri?): Boolean {
        return programDataCache.matchesUri(uri)
    }

    fun hasPrograms(): Boolean = programDataCache.hasLoggedInProgram

    fun refreshProgram(programIdentifier: String?) {
        programDataCache.logoutProgram(programIdentifier)
    }

    fun clearDataCache() {
        // Clears nothing here; it only asks the profile cache to fetch the profile.
        if (primaryCache != null) primaryCache.fetchProfile()
    }

    /**
     * Mostly refreshes rather than clears. The program cache gets onAttach, the others are
     * refreshed, and only the bundle cache is cleared.
     */
    fun clearAll() {
        programDataCache.onAttach()
        if (channelCache != null) channelCache.refresh()
        if (primaryCache != null) primaryCache.refreshIfLoggedIn()
        if (bundleCache != null) bundleCache.clear()
        assistantDataCache.refresh()
        if (featureFlagCache != null) featureFlagCache.refresh()
    }

    /** Tag of the pending bundle (e.g. the URL a program switch is to open). */
    var bundleKey: String?
        get() = bundleCache?.pendingTag
        set(bundleKey) {
            if (bundleCache != null) bundleCache.pendingTag = bundleKey
        }

    fun saveUserDataWithDefaults(userData: ProfileRecord?) {
        // Default the id to an empty string when the details carry none
        if (userData != null) {
            // Example: a record whose profile is null gets the id "". Every non-null record has
            // its id overwritten with the profile's id before it is saved.
            val id: String = userData.profile?.id ?: ""
            userData.setId(id)
        }
        if (primaryCache != null) primaryCache.saveProfile(userData)
    }

    fun onSourceSelected(postSelect: String?) {
        if (bundleCache != null) bundleCache.onSourceSelected(postSelect)
    }

    fun putBundle(bundle: Bundle?, tag: String?) {
        // A null tag is stored as "", because of orEmpty.
        if (bundleCache != null) bundleCache.setIntentExtras(bundle, tag.orEmpty())
    }

    fun setBundleFlag(value: Boolean) {
        if (bundleCache != null) bundleCache.enabled = value
    }

    fun clearChannels() {
        if (channelCache != null) channelCache.refreshIfAllowed()
    }

    fun saveUserData(userData: ProfileRecord?) {
        if (primaryCache != null) primaryCache.saveProfile(userData)
    }

    /**
     * Clears in registration order: profile, channel, assistant, then feature flags. Null entries
     * are skipped.
     */
    fun clearAllCaches() {
        for (clearable in caches) {
            clearable?.clear()
        }
    }

    fun clearBundle() {
        if (bundleCache != null) bundleCache.clearExtras()
    }

    /** Records when a content item was opened from a card, in the event timestamps. */
    fun markAsOpened(contentId: String?) = eventCache.recordTimestamp(contentId)

    fun getEventCache(): RequestTimestampCache {
        return eventCache
    }

    /**
     * Gives an empty list when there is no channel cache.
     */
    val contentChannels: Collection<SolsaRel>
        get() = channelCache?.channels ?: emptyList()

    val assistantLiveData: LiveData<Boolean>
        get() = assistantDataCache.getLoadingState()

    val assistantDataCacheManager: AssistantCacheManager
        get() = assistantDataCache

    fun getProgramByUri(uri: Uri?): Program? {
        return programDataCache.findProgramByUri(uri)
    }

    fun getProgramById(programId: String?): Program? {
        return programDataCache.findProgramByIdentifier(programId)
    }

    /**
     * Gives null when there is no channel cache or the id is unknown.
     */
    fun getChannelById(channelId: String?): SolsaRel? {
        var channel: SolsaRel? = null
        if (channelCache != null) {
            channel = channelCache.getChannelById(channelId)
        }
        return channel
    }

    /**
     * Gives "" rather than null when there is no channel cache or no channel matches the id.
     */
    fun getChannelName(channelId: String?): String? {
        return if (channelCache == null) ""
        else if (channelCache.getChannelById(channelId) != null)
            channelCache.getChannelById(channelId)!!.name
        else ""
    }

    /** Create-content configuration of the user's publishing configuration. */
    val favoriteIds: MutableList<String>
        get() = primaryCache?.getCreateContentConfig()?.toMutableList() ?: ArrayList()

    /** Edit-content configuration of the user's publishing configuration. */
    val pinnedIds: MutableList<String>
        get() = primaryCache?.getEditContentConfig()?.toMutableList() ?: ArrayList()

    /** Content settings of the user's publishing configuration. */
    val recentIds: MutableList<String>
        get() = primaryCache?.getContentSettings()?.toMutableList() ?: ArrayList()

    /** Channels the user contributes to. */
    val historyIds: MutableList<String>
        get() = primaryCache?.getContributorChannels()?.toMutableList() ?: ArrayList()

    /**
     * Reads the same pendingTag that the bundleKey getter returns.
     */
    fun getBundleString(): String? {
        return bundleCache?.pendingTag
    }

    val featureFlagCacheManager: FeatureFlagCache
        get() = featureFlagCache

    val jobCacheManager: JobTracker
        get() = jobCache

    /**
     * Gives null when there is no profile cache; otherwise it is whatever that cache holds.
     */
    val userData: ProfileRecord?
        get() = primaryCache?.profile()
}
