package app.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.SessionStore
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The programs of the user and the feature flags of the session program, as kept in the app database
 * (tables `programs` and `featureFlags`).
 */
class ProgramsDataSource @Inject constructor(private val database: ApplicationDataBase) {

    /** The current program (the row marked currentProgram). */
    fun getProgramDataLiveData(): LiveData<ProgramData> = database.programDao.observeProgram()

    /** All stored programs. */
    fun getProgramsLiveData(): LiveData<List<ProgramData>> = database.programDao.observePrograms()

    /** All stored programs. */
    fun getPrograms(): Single<List<Program>> =
        database.programDao.flowAllPrograms().map { programs -> programs.map { it.program } }

    /** The stored programs the user is signed in to ([logged] true) or not. */
    fun getLocalPrograms(logged: Boolean): Single<List<Program>> =
        database.programDao.flowPrograms(logged).map { programs -> programs.map { it.program } }

    /** The stored program with the identifier (id followed by slug), if any. */
    fun getProgramData(programIdentifier: String?): ProgramData? = database.programDao.findProgram(programIdentifier)

    /** Makes the program with the identifier the current one. */
    fun loadProgram(programIdentifier: String): Completable =
        Completable.fromAction { database.programDao.removeProgram(programIdentifier) }

    /**
     * Signs the user out of the program with the identifier; with [deleteMembership] the program is removed
     * from the stored programs as well.
     */
    fun deleteProgram(programIdentifier: String, deleteMembership: Boolean): Completable =
        Completable.fromAction {
            val programDao = database.programDao
            programDao.setLogged(programIdentifier, false)
            programDao.markRemoved(programIdentifier)
            if (deleteMembership) {
                programDao.findProgram(programIdentifier)?.let { programDao.deleteVarargs(it) }
            }
        }

    /** Marks the stored program with the identifier as signed in to, or not. */
    fun setProgramLoggedIn(programIdentifier: String, logged: Boolean): Completable =
        Completable.fromAction { database.programDao.setLogged(programIdentifier, logged) }

    /** Stores the program. */
    fun storeProgram(program: Program): Completable = Completable.fromAction { database.programDao.saveProgram(program) }

    /** Stores the programs, keeping the stored programs the user is signed in to. */
    fun savePrograms(programs: List<Program>) {
        database.programDao.syncPrograms(programs)
    }

    /** The feature flags of the session program. */
    fun getFeatureFlags(): LiveData<List<FeatureFlag>> =
        database.featureFlagDao.observeFlags(SessionStore.programIdentifier) ?: MutableLiveData(emptyList())

    /** Replaces the feature flags of the session program. */
    fun saveFeatureFlags(featureFlags: List<FeatureFlag>): Completable =
        Completable.fromAction {
            val featureFlagDao = database.featureFlagDao
            featureFlagDao.clearFlags(SessionStore.programIdentifier)
            featureFlagDao.saveFlags(featureFlags)
        }
}
