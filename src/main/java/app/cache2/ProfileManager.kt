/*
 * Keeps the current user profile as LiveData in step with the repository. loadProfile observes the
 * repository source for the session's profile id and copies each emitted record into profileData.
 * saveProfile and fetchProfile run repository calls whose success leads back to loadProfile.
 * Readers get copies through profile() and the config getters. All subscriptions share one
 * CompositeDisposable, which clear() empties.
 */
package app.cache2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.SessionStore
import app.feed.data.FeedRepository
import com.weldatra.advodroid.WeldaTraApplication
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import model.ProfileRecord
import model.UserRole

@Singleton
class ProfileManager @Inject constructor(
    private val mProfileRepository: FeedRepository
) : Clearable {

    /** The current profile. */
    private val profileData: MutableLiveData<ProfileRecord> = MutableLiveData()
    /**
     * Repository source being observed. It is set on the first loadProfile call, so loadProfile
     * checks that it is initialized before touching it.
     */
    private lateinit var mDBLiveData: LiveData<ProfileRecord>
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun clear() {
        // Disposes pending saves and fetches but leaves the container usable for later calls.
        disposables.clear()
    }

    /**
     * Each config getter returns an empty list when no profile is held or any nested part is null.
     */
    fun getContentSettings(): List<String> =
        profile()?.profile?.publishingConfiguration?.contentSettings ?: ArrayList()

    fun getContributorChannels(): List<String> =
        profile()?.profile?.publishingConfiguration?.contributorChannels ?: ArrayList()

    fun getCreateContentConfig(): List<String> =
        profile()?.profile?.publishingConfiguration?.createContentConfig ?: ArrayList()

    fun getEditContentConfig(): List<String> =
        profile()?.profile?.publishingConfiguration?.editContentConfig ?: ArrayList()

    fun profile(): ProfileRecord? =
        try {
            // Returns a clone so callers cannot change the held profile; a failed clone is logged
            // and yields null.
            profileData.value?.clone() as ProfileRecord
        } catch (e: CloneNotSupportedException) {
            timber.log.Timber.e("Clone Profile Exception")
            null
        } catch (e: NullPointerException) {
            timber.log.Timber.e("Profile not initialized yet")
            null
        }

    fun profileLiveData(): LiveData<ProfileRecord> = profileData

    /** Role of the user in the program (see UserRole). */
    fun getRole(): String = profile()?.profile?.role ?: UserRole.UNKNOWN.value

    fun loadProfile(userId: String?) {
        if (::mDBLiveData.isInitialized) {
            // Removes observers from the previous source so that repeated loads don't pile up
            // observers that all post into profileData.
            mDBLiveData.removeObservers(ProcessLifecycleOwner.get())
        }
        // The observed id comes from SessionStore, not from the userId argument.
        mDBLiveData = mProfileRepository.observeFeed(SessionStore.getProfileId())
        mDBLiveData.observe(
            ProcessLifecycleOwner.get(),
            Observer { p -> postProfile(this, p) })
    }

    fun refreshIfLoggedIn() {
        if (!WeldaTraApplication.accessToken.isNullOrBlank())
            fetchProfile()
    }

    fun fetchProfile() {
        val profileId = SessionStore.getProfileId()
        if (!org.apache.commons.lang3.StringUtils.isEmpty(profileId)) {
            // Calls deleteFeed for the session's profile id, then observes the profile again
            // through loadProfile; errors are dropped.
            disposables.add(
                mProfileRepository.deleteFeed(profileId)
                    .subscribe(
                        { loadUserProfile(this, profileId) },
                        { e -> ignoreError(e) })
            )
        }
    }

    @SuppressLint("CheckResult")
    fun saveProfile(profile: ProfileRecord?) {
        // Skips the write when the new profile equals the held one. After a successful save, a
        // non-null profile triggers a reload.
        if (profile != profileData.value) {
            disposables.add(mProfileRepository.saveFeed(profile)
                .subscribe(
                    { refreshFromProfile(profile, this) },
                    { e -> ignoreError(e) })
            )
        }
    }

    companion object {
        private fun refreshFromProfile(profile: ProfileRecord?, manager: ProfileManager) {
            if (profile != null) {
                manager.loadProfile(profile.id)
            }
        }

        private fun postProfile(manager: ProfileManager, profile: ProfileRecord?) {
            manager.profileData.value = profile
        }

        private fun loadUserProfile(manager: ProfileManager, userId: String) {
            manager.loadProfile(userId)
        }
    }

    private fun ignoreError(e: Throwable) {}
}
