/*
 * Connects a remote program source and a local ProgramsDataSource, and keeps a ProgramStore
 * observing the local LiveData from construction on. Most calls delegate to one of the two
 * sources, and many move the work onto the io scheduler. loadProgram records the chosen program in
 * AppState before asking the local source to load it. getProgramReplay fetches programs remotely,
 * stores them, reads them back locally and maps them to card view models delivered on the main
 * thread.
 */
package app.di.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.LifecycleOwner

import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import com.weldatra.advodroid.model.ProgramMembership

import javax.inject.Inject
import javax.inject.Singleton

import app.cache2.ProgramStore

import app.programlist.ProgramItemMapper

import app.viewmodel.ProgramCardViewModel

import app.prefs.AppState
import app.core.SessionStore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import app.program.ProgramRepository
import app.program.ProgramsDataSource

@Singleton
class ProgramRepositoryImpl @Inject constructor(
    private val mRemoteProgramsDataSource: ProgramRepository,
    private val mProgramsDataSource: ProgramsDataSource,
    private val mProgramDataCacheManager: ProgramStore,
) : ProgramsRepository {

    /**
     * Runs once per instance, so the store watches these sources for as long as this repository
     * exists.
     */
    init {
        // Reduces each ProgramData emission to its program; null data becomes a null program.
        mProgramsDataSource.getProgramDataLiveData().map {
            programData: ProgramData? -> programData?.program
        }.also { program ->
            // null while no program is current; the store takes that as no program
            @Suppress("UNCHECKED_CAST")
            mProgramDataCacheManager.observeProgram(program as LiveData<Program>)
        }

        // The program list LiveData goes to the store unchanged.
        mProgramDataCacheManager.observePrograms(mProgramsDataSource.getProgramsLiveData())
    }

    override fun getPrograms():
            Single<Program> {
        // No scheduler is set here, so threading depends on the caller or on the remote source.
        return mRemoteProgramsDataSource.program
    }

    /**
     * Despite the name, this is a one-shot read of the local list on io; the live view of the list
     * is the one wired in init.
     */
    override fun observePrograms():  Single<List<Program>> {
        return mProgramsDataSource.getPrograms()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override fun getMemberships():
            Single<ProgramMembership> {
        return mRemoteProgramsDataSource.programMembership
    }

    override fun getFeatureFlagsLiveData(): LiveData<List<FeatureFlag>> {
        return mProgramsDataSource.getFeatureFlags()
    }

    /**
     * andThen starts the local load only after AppState holds both identifiers.
     */
    override fun loadProgram(programId: String, programIdentifier: String): Completable {
        // the program becomes the session's when the chain runs (a chain disposed before, e.g. on a switch, leaves it)
        return Completable.fromAction {
            AppState.programId = programId
            AppState.programIdSlug = programIdentifier
        }.andThen(mProgramsDataSource.loadProgram(programIdentifier))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override fun removeProgram(
        programIdSlug: String,
        deleteMembership: Boolean
    ): Completable {
        // deleteMembership is passed through as is; this layer adds no threading.
        return mProgramsDataSource.deleteProgram(programIdSlug, deleteMembership)
    }

    override fun saveProgram(program: Program): Completable {
        return mProgramsDataSource.storeProgram(program)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }


    override fun setProgramLoggedIn(programIdentifier: String, loggedIn: Boolean): Completable {
        return mProgramsDataSource.setProgramLoggedIn(programIdentifier, loggedIn)
    }

    /**
     * Nothing is written until the Completable is subscribed.
     */
    override fun loginWithSession(sessionId: String): Completable {
        return Completable.fromAction { SessionStore.setSessionId(sessionId) }
    }

    /**
     * Runs on the calling thread; storeProgramsCompletable wraps it for io.
     */
    override fun savePrograms(programsList: List<Program>) {
        mProgramsDataSource.savePrograms(programsList)
    }

    /**
     * Flags are saved only if the remote fetch succeeds; a fetch error ends the chain before
     * anything is stored.
     */
    override fun loadFlags(programMembershipXid: String?): Completable {
        return mRemoteProgramsDataSource.getFeatureFlags(programMembershipXid)
            .flatMapCompletable { flags -> applyFeatureFlags(flags) }
    }

    /**
     * Any error from fetching, storing or reading back ends the Single with that error; an empty
     * remote result gives an empty item list.
     */
    override fun getProgramReplay(
        programReplayData: Array<String>,
        pageDirection: LifecycleOwner?,
        saveItemsLocally: Boolean
    ): Single<List<ProgramCardViewModel>>  {
        // stores the fetched programs, then reads them back from the matching local source
        return mRemoteProgramsDataSource.getPrograms(programReplayData, pageDirection)
            .flatMap { programs ->
                storeProgramsCompletable(programs).andThen(getProgramsSource(saveItemsLocally))
            }
            .flatMapObservable {
                // Together with toList this rebuilds the same list in order, e.g. programs [a, b,
                // c] stay [a, b, c].
                programs -> Observable.fromIterable(programs)
            }
            .toList()
            .map { programs ->
                ProgramItemMapper.createItems(
                    programs, saveItemsLocally
                )
            }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * true reads the programs that were saved locally, passing false to that read; false reads the
     * plain local list.
     */
    fun getProgramsSource(saveItemsLocally: Boolean): Single<List<Program>> {
        // read off the main thread, where the stored programs were handed on (Room refuses queries there)
        return if (saveItemsLocally) {
            mProgramsDataSource.getLocalPrograms(false)
        } else {
            mProgramsDataSource.getPrograms()
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    }

    fun applyFeatureFlags(featureFlags: List<FeatureFlag>): Completable {

        return mProgramsDataSource.saveFeatureFlags(featureFlags)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * Completion arrives on the main thread, so a step chained after this runs there unless it
     * picks its own scheduler.
     */
    override fun storeProgramsCompletable(programsList: List<Program>): Completable {
        return Completable.fromAction { savePrograms(programsList) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

}
