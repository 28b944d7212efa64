package app.cache2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.SessionStore
import app.feed.data.FeedRepository
import app.profile.ProfileRecord
import app.types.ProfileKind
import com.weldatra.advodroid.WeldaTraApplication
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileManager @Inject constructor(
    private val mProfileRepository: FeedRepository
) : Clearable {

    /** The current profile. */
    private val profileData: MutableLiveData<ProfileRecord> = MutableLiveData()
    private lateinit var mDBLiveData: LiveData<ProfileRecord>
    private val disposables = xk.a_2()

    override fun clear() {
        disposables.e()
    }

    fun getContentSettings(): List<String> =
        profile()?.details?.publishingConfiguration?.contentSettings ?: ArrayList()

    fun getContributorChannels(): List<String> =
        profile()?.details?.publishingConfiguration?.contributorChannels ?: ArrayList()

    fun getCreateContentConfig(): List<String> =
        profile()?.details?.publishingConfiguration?.createContentConfig ?: ArrayList()

    fun getEditContentConfig(): List<String> =
        profile()?.details?.publishingConfiguration?.editContentConfig ?: ArrayList()

    fun profile(): ProfileRecord? =
        try {
            profileData.value?.clone() as ProfileRecord
        } catch (e: CloneNotSupportedException) {
            ao.a_2.c("Clone Profile Exception")
            null
        } catch (e: NullPointerException) {
            ao.a_2.c("Profile not initialized yet")
            null
        }

    fun profileLiveData(): LiveData<ProfileRecord> = profileData

    fun getProfileId(): String = profile()?.details?.id ?: ProfileKind.UNKNOWN.id()

    fun loadProfile(userId: String?) {
        if (::mDBLiveData.isInitialized) {
            mDBLiveData.removeObservers(ProcessLifecycleOwner.get())
        }
        mDBLiveData = mProfileRepository.observeFeed(SessionStore.getProfileId())
        mDBLiveData.observe(
            ProcessLifecycleOwner.get(),
            Observer { p -> postProfile(this, p) })
    }

    override fun refreshIfLoggedIn() {
        if (!WeldaTraApplication.accessToken.isNullOrBlank())
            fetchProfile()
    }

    fun fetchProfile() {
        val profileId = SessionStore.getProfileId()
        if (!tn.e_2.p(profileId)) {
            disposables.b(
                mProfileRepository.deleteFeed(profileId)
                    .u(
                        { loadUserProfile(this, profileId) },
                        { e -> ignoreError(e) })
            )
        }
    }

    @SuppressLint("CheckResult")
    fun saveProfile(profile: ProfileRecord?) {
        if (profile != profileData.value) {
            disposables.b(mProfileRepository.saveFeed(profile)
                .t {
                    refreshFromProfile(profile, this)
                })
        }
    }

    companion object {
        private fun refreshFromProfile(profile: ProfileRecord?, manager: ProfileManager) {
            if (profile != null) {
                manager.loadProfile(profile.profileId)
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
