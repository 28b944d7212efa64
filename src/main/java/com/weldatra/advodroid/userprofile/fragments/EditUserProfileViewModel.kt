/*
 * Loads a profile record from the feed repository, keeps the loaded original and a separate
 * editable copy, and publishes the copy through LiveData for the edit screen. hasChanges and
 * getChangedFields compare original against copy, and saveProfileChanges sends the changed-field
 * map through ProgramApi.updateProfile. Load errors go to the errors LiveData, while save failures
 * go to errorResponses, which is set to null after a successful save. loadProfile must run before
 * any save, since mProfileId and the edit model are lateinit and onProfileSaved reads both.
 */
package com.weldatra.advodroid.userprofile.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.requests.ProgramApi
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import app.feature.ProfileUtils
import app.feed.data.FeedRepository
import logging.Logger
import json.JsonUtils
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.ProfileDataResponse
import com.weldatra.advodroid.cache.CacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.submit2.EditProfileState
import data.EditViewModel
import model.ProfileDetails
import model.ProfileRecord
import model.ItemBindingAdapters
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.LinkedHashMap
import javax.inject.Inject

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(private val cacheManager: CacheManager, private val userActionService: ProgramApi, private val profileRepository: FeedRepository) : ViewModel() {
    /**
     * Editable model, assigned only in onProfileLoaded together with mProfileData, so code that
     * finds one initialized can rely on the other.
     */
    private lateinit var mUserEditProfileDataModel: ItemBindingAdapters

    private lateinit var mProfileData: ProfileRecord
    /**
     * Set by loadProfile; reading it earlier, as a save would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProfileId: String

    /**
     * Can receive an avatar-only model from loadProfile as well as the full model from
     * onProfileLoaded.
     */
    private val userEditProfileData = MutableLiveData<ItemBindingAdapters?>()
    private val errorResponses = MutableLiveData<ApiErrorResponse?>()
    private val errors = MutableLiveData<Throwable?>()
    private val disposables = CompositeDisposable()

    /**
     * A null profile is ignored, leaving earlier state and LiveData unchanged.
     */
    private fun onProfileLoaded(field_visilities: Set<String?>?, profile: ProfileRecord?) {
        if (profile != null) {
            this.mProfileData = profile
            // The edit model gets a record rebuilt from the JSON form of profile, not profile
            // itself; the comparisons in hasChanges and getChangedFields need the two to be
            // different objects.
            val bp: ProfileRecord? = JsonUtils.fromJson(JsonUtils.toJson(profile), ProfileRecord::class.java)
            val model = ItemBindingAdapters()
            model.profileRecord = bp
            model.fields = field_visilities
            mUserEditProfileDataModel = model
            userEditProfileData.value = model
        }
    }

    private fun onProfileLoadError(throwable: Throwable) {
        Logger.logError(throwable)
        // postValue can be called from any thread.
        errors.postValue(throwable)
    }

    /**
     * Updates the cached user data, logs the save, and records a privacy opt-in or opt-out from
     * the edited model's isPrivateProfile; when the edited profile is null the flag stays false
     * and opt-out is tracked.
     */
    private fun onProfileSaved(response: ProfileDataResponse) {
        cacheManager.saveUserData(response.data)
        ContentAnalytics.sendEvent(ContentEventData("personal_profile", "ADV:Profile:Edit:save", mProfileId))
        var isOptedIn = false
        mUserEditProfileDataModel.profileRecord?.profile?.let {
            isOptedIn = mUserEditProfileDataModel.profileRecord != null && it.isPrivateProfile
        }
        if (isOptedIn) {
            ContentAnalytics.trackPrivacyOptInSuccess()
        } else {
            ContentAnalytics.trackPrivacyOptOutSuccess()
        }
        // Null here, rather than a response, marks the save as finished without an API error.
        errorResponses.value = null
    }


    /**
     * Clears the subscriptions unless they are already disposed
     */
    fun disposeSubscriptions() {
        if (!disposables.isDisposed) {
            // clear, not dispose, so the container still accepts subscriptions from a later
            // loadProfile.
            disposables.clear()
        }
    }

    /**
     * Returns an empty map until a profile has loaded. Groups are paired by position with zip, so
     * groups beyond the shorter list are skipped, and a field key found in several groups keeps
     * its last value.
     */
    fun getChangedFields(): MutableMap<String, String> {
        // Insertion order is kept: group fields in group order, then avatar_url last.
        val changedFieldsOMap: MutableMap<String, String> = LinkedHashMap()
        if (this::mProfileData.isInitialized && this::mUserEditProfileDataModel.isInitialized) {
            if (mProfileData.groups != null && mUserEditProfileDataModel.profileRecord?.groups != null) {
                mProfileData.groups!!.zip(mUserEditProfileDataModel.profileRecord?.groups!!).forEach { (obfProfileRecord, editProfileState) ->
                    val diffFields: Map<String, String> = ProfileUtils.diffFieldValues(obfProfileRecord.fields?.toList(), editProfileState.fields?.toList(), object : Function2<EditViewModel, EditViewModel, Boolean> {
                        override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                            return ProfileUtils.matchesValue(field1.value, field2.value)
                        }
                    })
                    changedFieldsOMap.putAll(diffFields)
                }
            }
            val avatarUrlOMap = mProfileData.profile?.userAvatarInfo?.url
            val avatarUrlEdit = mUserEditProfileDataModel.profileRecord?.profile?.userAvatarInfo?.url
            if (!ProfileUtils.matchesValue(avatarUrlOMap, avatarUrlEdit)) {
                // When the edited avatar url is null but differs from the original, the key is
                // still sent, with an empty string.
                changedFieldsOMap["avatar_url"] = mUserEditProfileDataModel.profileRecord?.profile?.userAvatarInfo?.url ?: ""
            }
        }
        return changedFieldsOMap
    }

    fun getErrors(): LiveData<Throwable?> {
        return errors
    }

    fun getErrorResponses(): MutableLiveData<ApiErrorResponse?> {
        return errorResponses
    }

    fun getUserEditProfileData(): LiveData<ItemBindingAdapters?> {
        return userEditProfileData
    }

    fun hasUserEditProfileData(): Boolean {
        // Stays false while LiveData holds only the avatar-only model from loadProfile, since that
        // model is never stored here.
        return this::mUserEditProfileDataModel.isInitialized && mUserEditProfileDataModel.profileId != null
    }

    /**
     * Load user profile from backend
     */
    fun loadProfile(profileId: String, field_visilities: Set<String?>?) {
        // Stored before subscribing so that saves and onProfileSaved have the id.
        this.mProfileId = profileId
        disposables.add(
                profileRepository.fetchFeed(profileId)
                        .subscribe(
                                { profile -> onProfileLoaded(field_visilities, profile) },
                                { error -> onProfileLoadError(error) }))

        // When the cached user has an avatar, a model carrying only avatarInfo is published,
        // independent of the fetch result.
        val userData = cacheManager.userData

        var avatarInfo: AvatarInfo? = null
        userData?.profile?.let {
            avatarInfo = it.userAvatarInfo
        }

        if (avatarInfo != null) {
            val model = ItemBindingAdapters()
            model.avatarInfo = avatarInfo
            userEditProfileData.value = model
        }
    }

    /**
     * False before any load. If the details differ, true; if they match, true only when the groups
     * differ. Example: same name, status, avatar and privacy flag but one group field value edited
     * gives a failed listsEqual and so true.
     */
    val hasChanges: Boolean
        get() {
            if (!this::mProfileData.isInitialized) {
                return false
            }
            val originalProfile = mProfileData.profile
            val editedProfile = mUserEditProfileDataModel.profileRecord?.profile
            val equalDetails = isSameProfileData(originalProfile, editedProfile)
            if (equalDetails) {
                val originalFields = mProfileData.groups
                val editedFields = mUserEditProfileDataModel.profileRecord?.groups
                if (ProfileUtils.listsEqual(originalFields, editedFields, object : Function2<EditProfileState, EditProfileState, Boolean> {
                            override fun invoke(group1: EditProfileState, group2: EditProfileState): Boolean {
                                return ProfileUtils.listsEqual(group1.fields?.toList(), group2.fields?.toList(), object : Function2<EditViewModel, EditViewModel, Boolean> {
                                    override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                                        return ProfileUtils.matchesValue(field1.value, field2.value)
                                    }
                                })
                            }
                        })) {
                    return false
                }
            }
            return true
        }

    private fun isSameProfileData(profile1: ProfileDetails?, profile2: ProfileDetails?): Boolean {
        // Checks privacy flag, name, status message, avatar url, then profileFields, returning
        // false at the first mismatch.
        if (profile1?.isPrivateProfile != profile2?.isPrivateProfile) return false
        if (!ProfileUtils.matchesValue(profile1?.name, profile2?.name)) return false
        if (!ProfileUtils.matchesValue(profile1?.statusMessage, profile2?.statusMessage)) return false
        if (!ProfileUtils.matchesValue(profile1?.userAvatarInfo?.url, profile2?.userAvatarInfo?.url)) return false
        return if (!ProfileUtils.listsEqual(profile1?.profileFields, profile2?.profileFields, object : Function2<EditViewModel, EditViewModel, Boolean> {
                    override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                        return ProfileUtils.matchesValue(field1.value, field2.value)
                    }
                })) false else true

    }

    /**
     * Does nothing when LiveData holds no model, the model has no profileRecord, as the
     * avatar-only model does not, or the record has no action.
     */
    fun saveProfileChanges(sessionId: String, programId: String, changedMap: Map<String, String>) {
        val data = userEditProfileData.value
        if (data != null) {
            val profileRecord = data.profileRecord
            if (profileRecord != null) {
                val request = profileRecord.action
                if (request != null) {
                    userActionService.updateProfile(sessionId, request, mProfileId, programId, changedMap,
                            { response -> onProfileSaved(response) }, object : ApiErrorHandler() {
                        // Each of the three error callbacks runs the base handling first and then
                        // publishes the response for observers.
                        override fun onNoConnection(errorResponse: ApiErrorResponse) {
                            super.onNoConnection(errorResponse)
                            errorResponses.value = errorResponse
                        }

                        override fun handleApiError(errorResponse: ApiErrorResponse) {
                            super.handleApiError(errorResponse)
                            errorResponses.value = errorResponse
                        }

                        override fun onTimeout(errorResponse: ApiErrorResponse) {
                            super.onTimeout(errorResponse)
                            errorResponses.value = errorResponse
                        }
                    }
                    )
                }
            }
        }
    }
}
