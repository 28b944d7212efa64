/*
 * Answers role and permission questions for the current session by reading string lists and a role
 * key from the injected CacheManager on every access. The lists are matched against lowercased
 * PostType names, and the role is parsed by UserRole.fromValue from cacheManager.cacheKey. The
 * init block asks the application entry point to inject the fields, and that must finish before
 * any getter runs.
 */
package injection

import app.core.SessionStore
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.CacheManager
import javax.inject.Inject
import javax.inject.Singleton
import model.PostType
import model.UserRole

@Singleton
 class ConfigurationReader @Inject constructor() {
    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Without this call cacheManager stays uninitialized, and the first getter throws
     * UninitializedPropertyAccessException.
     */
    init {
        // Have the application populate the @Inject fields of this instance
        WeldaTraApplication.getAppEntryPoint().injectConfigurationReader(this)
    }

    fun isConfigurationListed(configurationType: PostType): Boolean {
        // Matching uses the lowercased enum name, so PostType.DRAFT becomes "draft", and list
        // entries must be lowercase to match.
        return configurationList.contains(configurationType.name.lowercase())
    }

    val isArchiveAllowed: Boolean
        get() {
            return memberConfigurations.contains(PostType.ARCHIVE.name.lowercase())
        }

    val isArchiveAllowedForContributor: Boolean
        get() {
            return contributorConfigurations.contains(PostType.ARCHIVE.name.lowercase())
        }

    val configurationList: List<String>
        get() = cacheManager.recentIds
    val contributorChannelIds: List<String>
        get() = cacheManager.historyIds
    val memberConfigurations: List<String>
        get() = cacheManager.favoriteIds
    val isDraftAllowed: Boolean
        get() {
            return memberConfigurations.contains(PostType.DRAFT.name.lowercase())
        }

    val isDraftAllowedForContributor: Boolean
        get() {
            return contributorConfigurations.contains(PostType.DRAFT.name.lowercase())
        }
    val contributorConfigurations: List<String>
        get() = cacheManager.pinnedIds

    val isAdministrativeRole: Boolean
        // not member, contributor or analyst
        get() = userRole != UserRole.MEMBER && userRole != UserRole.CHANNEL_CONTRIBUTOR && userRole != UserRole.ANALYST
    /**
     * The role is parsed again on each read, so role checks follow any change to the cached key.
     */
    val userRole: UserRole
        get() = UserRole.fromValue(cacheManager.cacheKey)

    /** Whether publication state changes go through the v3 contents API instead of v2 submissions. */
    fun isContentsApiEnabled(): Boolean = SessionStore.isFeatureEnabled("contents_api_enabled")

    /**
     * MEMBER and ANALYST get SUBMIT, and the four admin-type roles get PUBLISH.
     * CHANNEL_CONTRIBUTOR gets PUBLISH only if every requested id is in contributorChannelIds:
     * owning [a, b] and requesting [a, c] gives SUBMIT, while an empty request gives PUBLISH. Any
     * other role gets UNKNOWN.
     */
    fun resolvePublishAction(channelIds: List<String>): PostType {
        var postAction = PostType.UNKNOWN
        if (userRole == UserRole.MEMBER || userRole == UserRole.ANALYST) {
            return PostType.SUBMIT
        }
        if (userRole == UserRole.CHANNEL_CONTRIBUTOR) {
            if (contributorChannelIds.containsAll(channelIds)) return PostType.PUBLISH else return PostType.SUBMIT
        }
        if (userRole == UserRole.ADMINISTRATOR || userRole == UserRole.PUBLISHER || userRole == UserRole.PROGRAM_ADMIN || userRole == UserRole.SUPERADMIN) {
            return PostType.PUBLISH
        }
        return postAction
    }
}
