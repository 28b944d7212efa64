package com.weldatra.advodroid.util.helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import api.ApiErrorHandler
import api.ImageDownloadRequest
import api.ServiceUrlProvider
import api.requests.AdminService
import app.core.LandingAssets
import app.core.SessionStore
import app.di.login.ProgramsRepository
import app.feature.MembershipCache
import app.feed.data.FeedRepository
import assistant.AssistantRepository
import auth.AuthDialogHelper
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.AssetButton
import com.weldatra.advodroid.assistantredux.AssistantActionType
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ToolbarUpdateEvent
import com.weldatra.advodroid.model.Program
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ProgramDataHelper (val context: Context, lifecycleOwner: LifecycleOwner) :
    LifecycleObserver {

    @Inject
    lateinit var dataStore: AdminService

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mAssistantRepository: AssistantRepository

    @Inject
    lateinit var mProgramsRepository: ProgramsRepository

    @Inject
    lateinit var mProfileRepository: FeedRepository

    @Inject
    lateinit var mServiceInfoManager: ServiceUrlProvider

    val disposables = xk.a_2()

    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun syncAssets(program: Program) {
        val syncDisposable = mAssistantRepository.updatedSinceParams
            .I(mAssistantRepository.getActions(AssistantActionType.ASSETS_SYNC.value),
                { actions, result ->
                    wl.j_2(result, (actions))
                })
            .m{
                mAssistantRepository.getPollButtonAsset(
                    it.c(), it.d())
            }
            .B(rl.a_2.b())
            .z(
                {
                    it.data.let { cachePollButtonsIfAny(it, program.identifier) }
                },
                {
                    ao.a_2.d(it)
                }
            )
        disposables.b(syncDisposable)
    }

    fun refreshPrograms() {
        loadPrograms()
    }

    fun loadPrograms(errorConsumer: od.e_2<Throwable>? = null) {
        disposables.e()
        disposables.b(
            mProgramsRepository.fetchMemberships()
                .m{ membership ->
                    if (membership.programId != SessionStore.getSelectedProgramId()
                        && mServiceInfoManager.getSegaApiUrl(membership.programId) !=
                        mServiceInfoManager.getSegaApiUrl(SessionStore.getSelectedProgramId()))
                            WeldaTraApplication.get().flushAnalytics()
                    // only update based on new selected program or first retrieval of memberships
                    if (tn.e_2.p(SessionStore.getSelectedProgramId())
                        || (membership.programId == SessionStore.getSelectedProgramId()))
                            MembershipCache.save(membership)
                    mProgramsRepository.refreshMemberships()
                }
                .I(mAssistantRepository.refreshInbox(SessionStore.getCurrentProgramId())
                    .c(mProgramsRepository.fetchProgram(null))
                    .z(""),
                    { s, u -> s!! }
                )
                .m { program -> handleProgramSelected(program!!)
                        mProfileRepository.fetchFeedWithShareUrl(SessionStore.getUserId())
                }
                .B(rl.a_2.b())
                .s(wk.a_2.a()).x (
                    { s, error ->
                    if (error != null) {
                        AuthDialogHelper.showAuthDialog(context, false)
                    }
                    else {
                        // update the local user data
                        CacheManager.getInstance()
                            .saveUserDataWithDefaults(s)
                        WeldaTraApplication.get().onEventReceived(s)
                    }
                    errorConsumer?.accept(error)
                })
        )
    }

    fun reloadPrograms() {
        // Get programs from server. This will refresh Program Cache
        loadPrograms()
    }

    fun cachePollButton(list: MutableList<AssetButton>, currentProgramID: String, index: Int) {
        val assetButton = list[index]
        disposables.b(
            uk.b_2.o(
                downloadImage(
                    list[index].url,
                    "${list[index].assetKey}.png",
                    currentProgramID,
                    false
                )
            )
                .w(rl.a_2.b())
                .r(rl.a_2.b())
                .u(
                    {
                        assetButton.programIdentifier = currentProgramID
                        assetButton.primaryKey = assetButton.assetKey + currentProgramID
                        list.removeAt(index)
                        list.add(index, assetButton)
                        if (index < list.size - 1) cachePollButton(list, currentProgramID, index + 1) else cachePollButtons(list)
                    },
                    {
                    }
                )
        )
    }

    fun handleWallpaperChange(updatedProgram: Program, oldProgram: Program?) {
        if (rm.s_2.w(updatedProgram.wallpaperImageUrl)) {
            LandingAssets.deleteAllAssets(context, updatedProgram.identifier)
            EventBus.getDefault().post(ToolbarUpdateEvent())
        } else {
            val dlTasks = uk.b_2.o(
                downloadImage(
                    updatedProgram.wallpaperImageUrl,
                    LandingAssets.getLoginBackgroundFileName(),
                    updatedProgram.identifier, true
                )
            )
                .c(
                    uk.b_2.o(
                        downloadImage(
                            updatedProgram.blurredWallPaperImageUrl,
                            LandingAssets.getLoginBlurredFileName(),
                            updatedProgram.identifier, true
                        )
                    )
                )
                .c(
                    uk.b_2.n {
                        saveProgram(updatedProgram, true, oldProgram)
                        LandingAssets.copyLandingAssets(context, updatedProgram.identifier)
                    })
            disposables.b(dlTasks.w(rl.a_2.b())
                .r(wk.a_2.a())
                .u(
                    { },
                    { }
                ))
        }
    }

    fun cachePollButtons(buttons: MutableList<AssetButton>) {
        disposables.b(mAssistantRepository.saveAssetButtons(buttons)
            .w(rl.a_2.b()).r(wk.a_2.a())
            .u({}, { ao.a_2.d(it) })
        )
    }

    fun cachePollButtonsIfAny(list: ArrayList<AssetButton>?, currentProgramId: String) {
        with (list) {
            if (this != null && !this.isEmpty()) {
                cachePollButton(this, currentProgramId, 0)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!disposables.c()) {
            disposables.dispose()
        }
    }

    fun handleProgramSelected(program: Program) {
        val oldProgram = mCacheManager.getProgramById(SessionStore.getCurrentProgramId())
        if (oldProgram != null) {
            syncAssets(program)
            val noChangeWallpaper = oldProgram.theme.wallpaperImageUrl == program.theme.wallpaperImageUrl
            if (!noChangeWallpaper) {
                handleWallpaperChange(program, oldProgram)
                return
            }
        }
        val refreshLoginAssets = mCacheManager.programDataCacheManager.refreshProgram(program.identifier)
        saveProgram(program, refreshLoginAssets, oldProgram)
    }

    fun saveProgram(program: Program, refreshLoginMedia: Boolean, oldProgram: Program?) {
        disposables.b(mProgramsRepository.storeProgram(program)
            .c(mProgramsRepository.setProgramCached(program.identifier, refreshLoginMedia))
            .c(mProgramsRepository.cacheProgramAssets(program.id, program.identifier))
            .w(rl.a_2.b())
            .r(wk.a_2.a())
            .u(
                {
                    if (oldProgram == null
                        || (oldProgram.theme.programHeaderImageUrl?.contentEquals(
                            program.theme.programHeaderImageUrl
                        ) == true
                        && oldProgram.theme.themeColor?.contentEquals(
                            program.theme.themeColor
                        ) == true))
                        EventBus.getDefault().post(ToolbarUpdateEvent())

                    if (oldProgram == null
                        || oldProgram.hideProgramNameOnLogin != program.hideProgramNameOnLogin)
                        EventBus.getDefault().post(AssetsUpdatedEvent(program.identifier))
                    EventBus.getDefault().post(ProgramDataUpdatedEvent(true))
                },
                { ao.a_2.d(it) }
            ))
    }

    fun downloadImage(url: String?, fileName: String, identifier: String, isLoginAsset: Boolean): sl.a_2<Any> {
        val observable = sl.a_2.I<Any>()
        ImageDownloadRequest(
            0,
            url,
            if (isLoginAsset) LandingAssets.getLoginAssetFile(context, fileName, identifier)
            else LandingAssets.resetPollAssetFile(context, fileName, identifier),
            { file: File? ->
                observable.onComplete()
            },
            ImageDownloadErrorHandler(observable)
        ).execute()
        return observable
    }

    class ImageDownloadErrorHandler(val writer: sl.a_2<Any>)
        : ApiErrorHandler() {
        override fun a(error: j6.u_2) {
                super.a(error)
                writer.onComplete()
        }
    }
}
