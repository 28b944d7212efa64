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
import profiledata.ProfileDetails
import model.ProfileRecord
import profileedit.ItemBindingAdapters
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.LinkedHashMap
import javax.inject.Inject

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(private val cacheManager: CacheManager, private val userActionService: ProgramApi, private val profileRepository: FeedRepository) : ViewModel() {
    private lateinit var mUserEditProfileDataModel: ItemBindingAdapters

    private lateinit var mProfileData: ProfileRecord
    private lateinit var mProfileId: String

    private val userEditProfileData = MutableLiveData<ItemBindingAdapters?>()
    private val errorResponses = MutableLiveData<ApiErrorResponse?>()
    private val errors = MutableLiveData<Throwable?>()
    private val disposables = CompositeDisposable()

    private fun onProfileLoaded(field_visilities: Set<String?>?, profile: ProfileRecord?) {
        if (profile != null) {
            this.mProfileData = profile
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
        errors.postValue(throwable)
    }

    private fun onProfileSaved(response: ProfileDataResponse) {
        cacheManager.saveUserData(response.data)
        ContentAnalytics.sendEvent(ContentEventData("personal_profile", "ADV:Profile:Edit:save", mProfileId))
        var isOptedIn = false
        mUserEditProfileDataModel.profileRecord?.details?.let {
            isOptedIn = mUserEditProfileDataModel.profileRecord != null && it.isActive
        }
        if (isOptedIn) {
            ContentAnalytics.trackPrivacyOptInSuccess()
        } else {
            ContentAnalytics.trackPrivacyOptOutSuccess()
        }
        errorResponses.value = null
    }


    /**
     * Clears the subscriptions unless they are already disposed
     */
    fun disposeSubscriptions() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    fun getChangedFields(): MutableMap<String, String> {
        val changedFieldsOMap: MutableMap<String, String> = LinkedHashMap()
        if (this::mProfileData.isInitialized && this::mUserEditProfileDataModel.isInitialized) {
            if (mProfileData.groups != null && mUserEditProfileDataModel.profileRecord?.groups != null) {
                mProfileData.groups!!.zip(mUserEditProfileDataModel.profileRecord?.groups!!).forEach { (obfProfileRecord, editProfileState) ->
                    val diffFields: MutableMap<String, String> = ProfileUtils.diffFieldValues(obfProfileRecord.fields?.toList(), editProfileState.fields?.toList(), object : Function2<EditViewModel, EditViewModel, Boolean> {
                        override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                            return ProfileUtils.matchesValue(field1.key, field2.key)
                        }
                    })
                    changedFieldsOMap.putAll(diffFields)
                }
            }
            val avatarUrlOMap = mProfileData.details?.avatar?.url
            val avatarUrlEdit = mUserEditProfileDataModel.profileRecord?.details?.avatar?.url
            if (!ProfileUtils.matchesValue(avatarUrlOMap, avatarUrlEdit)) {
                changedFieldsOMap["avatar_url"] = mUserEditProfileDataModel.profileRecord?.details?.avatar?.url ?: ""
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
        return this::mUserEditProfileDataModel.isInitialized && mUserEditProfileDataModel.profileId != null
    }

    /**
     * Load user profile from backend
     */
    fun loadProfile(profileId: String, field_visilities: Set<String?>?) {
        this.mProfileId = profileId
        disposables.add(
                profileRepository.fetchFeed(profileId)
                        .subscribe(
                                { profile -> onProfileLoaded(field_visilities, profile) },
                                { error -> onProfileLoadError(error) }))

        val userData = cacheManager.userData

        var avatarInfo: AvatarInfo? = null
        userData?.details?.let {
            avatarInfo = it.avatar
        }

        if (avatarInfo != null) {
            val model = ItemBindingAdapters()
            model.avatarInfo = avatarInfo
            userEditProfileData.value = model
        }
    }

    val hasChanges: Boolean
        get() {
            if (!this::mProfileData.isInitialized) {
                return false
            }
            val originalProfile = mProfileData.details
            val editedProfile = mUserEditProfileDataModel.profileRecord?.details
            val equalDetails = isSameProfileData(originalProfile, editedProfile)
            if (equalDetails) {
                val originalFields = mProfileData.groups
                val editedFields = mUserEditProfileDataModel.profileRecord?.groups
                if (ProfileUtils.listsEqual(originalFields, editedFields, object : Function2<EditProfileState, EditProfileState, Boolean> {
                            override fun invoke(group1: EditProfileState, group2: EditProfileState): Boolean {
                                return ProfileUtils.listsEqual(group1.fields?.toList(), group2.fields?.toList(), object : Function2<EditViewModel, EditViewModel, Boolean> {
                                    override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                                        return ProfileUtils.matchesValue(field1.key, field2.key)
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
        if (profile1?.isActive != profile2?.isActive) return false
        if (!ProfileUtils.matchesValue(profile1?.displayName, profile2?.displayName)) return false
        if (!ProfileUtils.matchesValue(profile1?.title, profile2?.title)) return false
        if (!ProfileUtils.matchesValue(profile1?.avatar?.url, profile2?.avatar?.url)) return false
        return if (!ProfileUtils.listsEqual(profile1?.fields, profile2?.fields, object : Function2<EditViewModel, EditViewModel, Boolean> {
                    override fun invoke(field1: EditViewModel, field2: EditViewModel): Boolean {
                        return ProfileUtils.matchesValue(field1.key, field2.key)
                    }
                })) false else true

    }

    fun saveProfileChanges(sessionId: String, programId: String, changedMap: Map<String, String>) {
        val data = userEditProfileData.value
        if (data != null) {
            val profileRecord = data.profileRecord
            if (profileRecord != null) {
                val request = profileRecord.request
                if (request != null) {
                    userActionService.updateProfile(sessionId, request, mProfileId, programId, changedMap,
                            { response -> onProfileSaved(response) }, object : ApiErrorHandler() {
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
