/*
 * Keeps the locally cached program data in step with the server for a lifecycle owner.
 * loadPrograms fetches memberships and then programs while refreshing the assistant inbox and
 * flags. It hands the selected program to handleProgramSelected, then fetches the user's feed and
 * saves it as user data. handleProgramSelected syncs poll-button assets and downloads new
 * wallpaper images when the theme's wallpaper changed, and saveProgram stores the program and
 * posts EventBus events for the toolbar, assets and program data. Every subscription goes into one
 * CompositeDisposable, which loadPrograms and clear() empty and the owner's ON_DESTROY disposes.
 */
package com.weldatra.advodroid.util.helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.android.volley.Request
import api.ApiErrorHandler
import api.ImageDownloadRequest
import api.ServiceUrlProvider
import api.requests.AdminService
import app.core.LandingAssets
import app.core.SessionStore
import app.di.login.ProgramsRepository
import app.feature.SessionHelper
import app.feed.data.FeedRepository
import assistant.AssistantRepository
import submission.AuthDialogHelper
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

/**
 * Registers itself with the owner's lifecycle without keeping the owner; the context is used for
 * asset file locations and, when it is an Activity, for the auth dialog.
 */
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

    /**
     * Shared by every subscription here; clearing it cancels downloads, saves and button caching
     * still running.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    init {
        // Injection must come first, since every method reads the lateinit repositories and an
        // access before it throws UninitializedPropertyAccessException.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun syncAssets(program: Program) {
        // The Pair's first is the value from getActions and its second is updatedSinceParams,
        // whatever the lambda's parameter names say; both go to getPollButtonAsset in that order.
        val syncDisposable = mAssistantRepository.updatedSinceParams
            .zipWith(mAssistantRepository.getActions(AssistantActionType.ASSETS_SYNC.value),
                { actions, result ->
                    Pair(result, (actions))
                })
            .flatMap{
                mAssistantRepository.getPollButtonAsset(
                    it.first, it.second)
            }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(
                {
                    // data may be null, in which case cachePollButtonsIfAny does nothing; buttons
                    // are tagged with the program passed in here, not whichever is current when
                    // the result arrives.
                    it.data.let { cachePollButtonsIfAny(it, program.identifier) }
                },
                {
                    timber.log.Timber.e(it)
                }
            )
        disposables.add(syncDisposable)
    }

    fun refreshPrograms() {
        // Delegates to loadPrograms, so pending work in disposables is cancelled first.
        loadPrograms()
    }

    fun loadPrograms(errorConsumer: io.reactivex.rxjava3.functions.Consumer<Throwable>? = null) {
        // Cancels every subscription still pending in the shared composite, including downloads
        // and saves from an earlier load, before the new chain is added.
        disposables.clear()
        disposables.add(
            mProgramsRepository.getMemberships()
                .flatMap{ membership ->
                    if (membership.programId != SessionStore.getProgramId()
                        && mServiceInfoManager.getSegaApiUrl(membership.programId) !=
                        mServiceInfoManager.getSegaApiUrl(SessionStore.getSelectedProgramId()))
                            // Analytics are flushed only when the membership is for another
                            // program and that program uses a different API URL than the selected
                            // one; two programs on the same URL cause no flush.
                            WeldaTraApplication.getInstance().flushAnalytics()
                    // only update based on new selected program or first retrieval of memberships
                    if (org.apache.commons.lang3.StringUtils.isEmpty(SessionStore.getSelectedProgramId())
                        || (membership.programId == SessionStore.getProgramId()))
                            SessionHelper.updateMembership(membership)
                    // The program list is fetched whatever the membership checks decided; the zip
                    // below waits for the inbox refresh and flag load too, keeps only the program,
                    // and fails the whole chain if either fails.
                    mProgramsRepository.getPrograms()
                }
                .zipWith(mAssistantRepository.refreshInbox(SessionStore.getCurrentProgramId())
                    .andThen(mProgramsRepository.loadFlags(null))
                    .toSingleDefault(""),
                    { s, u -> s!! }
                )
                // as the membership: a program fetched before a switch to another one is not made current again
                .flatMap { program -> if (org.apache.commons.lang3.StringUtils.isEmpty(SessionStore.getSelectedProgramId())
                        || program!!.identifier == SessionStore.getSelectedProgramId()) handleProgramSelected(program!!)
                        // The feed is fetched for every emitted program, handled as selected or
                        // not; its result is what the subscriber saves as user data.
                        mProfileRepository.fetchFeedWithShareUrl(SessionStore.getUserId())
                }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe (
                    { s, error ->
                    if (error != null) {
                        // Any failure in the chain, from memberships through inbox, flags and
                        // feed, ends here; a context that is not an Activity is passed as null.
                        AuthDialogHelper.showAuthDialog(context as? android.app.Activity, false)
                    }
                    else {
                        // update the local user data
                        mCacheManager.saveUserDataWithDefaults(s)
                        WeldaTraApplication.getInstance().onEventReceived(s)
                    }
                    // The caller's consumer, when given, receives the error after the dialog was
                    // requested.
                    if (error != null) errorConsumer?.accept(error)
                })
        )
    }

    /** Refreshes the current program's assistant inbox, whose unread count the app shows. */
    fun updateCounter() {
        // Goes into the shared composite, so a later loadPrograms or clear() cancels a refresh
        // still running; errors are only logged.
        disposables.add(
            mAssistantRepository.refreshInbox(SessionStore.getCurrentProgramId())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({}, { timber.log.Timber.e(it) })
        )
    }

    /**
     * Same as refreshPrograms: a full loadPrograms, which clears pending work first.
     */
    fun reloadPrograms() {
        // Get programs from server. This will refresh Program Cache
        loadPrograms()
    }

    /**
     * Handles the images one at a time by recursing on completion: for three buttons index 0
     * starts 1, 1 starts 2, and at index 2 the test 2 < 2 fails so the whole list is saved through
     * cachePollButtons; index must be within the list.
     */
    fun cachePollButton(list: MutableList<AssetButton>, currentProgramID: String, index: Int) {
        val assetButton = list[index]
        disposables.add(
            io.reactivex.rxjava3.core.Completable.fromObservable(
                downloadImage(
                    list[index].url,
                    "${list[index].assetKey}.png",
                    currentProgramID,
                    false
                )
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(
                    {
                        assetButton.programIdentifier = currentProgramID
                        // Joins asset key and program identifier, e.g. "a" and "p1" give "ap1", so
                        // one asset key gets a separate key per program.
                        assetButton.primaryKey = assetButton.assetKey + currentProgramID
                        // Removing and re-adding at the same index puts the same object back in
                        // place, leaving order and size unchanged.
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
        // A blank wallpaper URL deletes the program's landing assets and refreshes the toolbar.
        if (updatedProgram.wallpaperImageUrl.isNullOrBlank()) {
            LandingAssets.deleteAllAssets(context, updatedProgram.identifier)
            EventBus.getDefault().post(ToolbarUpdateEvent())
        } else {
            // Both downloadImage calls run while the chain is built, because andThen's argument is
            // evaluated eagerly, so the requests start together; andThen only orders their
            // completions before the program is saved with refreshLoginMedia true and the landing
            // assets are copied.
            val dlTasks = io.reactivex.rxjava3.core.Completable.fromObservable(
                downloadImage(
                    updatedProgram.wallpaperImageUrl,
                    LandingAssets.getLoginBackgroundFileName(),
                    updatedProgram.identifier, true
                )
            )
                .andThen(
                    io.reactivex.rxjava3.core.Completable.fromObservable(
                        downloadImage(
                            updatedProgram.blurredWallPaperImageUrl,
                            LandingAssets.getLoginBlurredFileName(),
                            updatedProgram.identifier, true
                        )
                    )
                )
                .andThen(
                    io.reactivex.rxjava3.core.Completable.fromAction {
                        saveProgram(updatedProgram, true, oldProgram)
                        LandingAssets.copyLandingAssets(context, updatedProgram.identifier)
                    })
            // Both outcomes are ignored; because download errors complete the subject, the save
            // still runs when an image failed.
            disposables.add(dlTasks.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                ))
        }
    }

    fun cachePollButtons(buttons: MutableList<AssetButton>) {
        // Saves the whole list in one call once cachePollButton has handled every image.
        disposables.add(mAssistantRepository.saveAssetButtons(buttons)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({}, { timber.log.Timber.e(it) })
        )
    }

    fun cachePollButtonsIfAny(list: ArrayList<AssetButton>?, currentProgramId: String) {
        with (list) {
            // Null or empty lists start nothing.
            if (this != null && !this.isEmpty()) {
                cachePollButton(this, currentProgramId, 0)
            }
        }
    }

    /** Drops the program work still pending, e.g. once the user switched to another program. */
    fun clear() {
        disposables.clear()
    }

    /**
     * After dispose the composite stays disposed, so any subscription these methods add later is
     * cancelled at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }

    fun handleProgramSelected(program: Program) {
        // Null when the current program was never cached; then no asset sync or wallpaper check
        // happens and the program is saved directly.
        val oldProgram = mCacheManager.getProgramById(SessionStore.getCurrentProgramId())
        if (oldProgram != null) {
            syncAssets(program)
            // Compares theme wallpaper URLs; two nulls count as unchanged.
            val noChangeWallpaper = oldProgram.theme.wallpaperImageUrl == program.theme.wallpaperImageUrl
            if (!noChangeWallpaper) {
                handleWallpaperChange(program, oldProgram)
                // Returns so the program is not saved twice, since the wallpaper path saves it
                // after its downloads.
                return
            }
        }
        // Otherwise the cache manager's refreshProgram result decides whether login media is
        // refreshed on save.
        val refreshLoginAssets = mCacheManager.programDataCacheManager.refreshProgram(program.identifier)
        saveProgram(program, refreshLoginAssets, oldProgram)
    }

    fun saveProgram(program: Program, refreshLoginMedia: Boolean, oldProgram: Program?) {
        // Saving, marking logged in and reloading run strictly in this order; the events below are
        // posted on the main thread only after all three complete.
        disposables.add(mProgramsRepository.saveProgram(program)
            .andThen(mProgramsRepository.setProgramLoggedIn(program.identifier, refreshLoginMedia))
            .andThen(mProgramsRepository.loadProgram(program.id, program.identifier))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The toolbar is updated when there is no old program or when header image URL
                    // or theme color differ; a null on the old side counts as different, while
                    // equal headers and colors such as "#fff" and "#fff" post nothing.
                    if (oldProgram == null
                        || !(oldProgram.theme.programHeaderImageUrl?.contentEquals(
                            program.theme.programHeaderImageUrl
                        ) == true
                        && oldProgram.theme.themeColor?.contentEquals(
                            program.theme.themeColor
                        ) == true))
                        EventBus.getDefault().post(ToolbarUpdateEvent())

                    // Assets are announced only for a new program or a changed
                    // hideProgramNameOnLogin; ProgramDataUpdatedEvent is posted every time.
                    if (oldProgram == null
                        || oldProgram.hideProgramNameOnLogin != program.hideProgramNameOnLogin)
                        EventBus.getDefault().post(AssetsUpdatedEvent(program.identifier))
                    EventBus.getDefault().post(ProgramDataUpdatedEvent(true))
                },
                { timber.log.Timber.e(it) }
            ))
    }

    /**
     * The request is executed before anyone subscribes; a terminated PublishSubject still hands
     * its completion to later subscribers, so a chain built afterwards does not miss it. Login and
     * poll assets go to different target files for the identifier.
     */
    fun downloadImage(url: String?, fileName: String, identifier: String, isLoginAsset: Boolean): io.reactivex.rxjava3.subjects.PublishSubject<Any> {
        val observable = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()
        ImageDownloadRequest(
            Request.Method.GET,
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

    /**
     * Keeps the base error handling, then completes the subject instead of failing it, so waiting
     * chains treat a failed download as finished and move on, e.g. to the next poll button.
     */
    class ImageDownloadErrorHandler(val writer: io.reactivex.rxjava3.subjects.PublishSubject<Any>)
        : ApiErrorHandler() {
        override fun onErrorResponse(error: com.android.volley.VolleyError) {
                super.onErrorResponse(error)
                writer.onComplete()
        }
    }
}
