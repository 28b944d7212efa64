package app.di.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.s_2

import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramMembership

import javax.inject.Inject
import javax.inject.Singleton

import app.cache2.ProgramStore

import app.programlist.ProgramItemMapper

import app.viewmodel.ProgramCardViewModel

import app.prefs.AppState

import uk.b_2
import uk.l_2
import uk.p_2

import app.program.ProgramRepository
import app.program.ProgramsDataSource

@Singleton
class ProgramRepositoryImpl @Inject constructor(
    private val mRemoteProgramsDataSource: ProgramRepository,
    private val mProgramsDataSource: ProgramsDataSource,
    private val mProgramDataCacheManager: ProgramStore,
) : ProgramsRepository {

    init {
        Transformations.map(mProgramsDataSource.getProgramDataLiveData()) {
            programData -> programData?.program
        }.also { program ->
            mProgramDataCacheManager.observeProgram(program)
        }

        mProgramDataCacheManager.observePrograms(mProgramsDataSource.getProgramsLiveData())
    }

    override fun getProgramData():
            p_2<Program> {
        return mRemoteProgramsDataSource.programData
    }

    override fun getProgramsData():  p_2<List<Program>> {
        return mProgramsDataSource.getPrograms()
            .B(rl.a_2.b())
    }

    override fun getProgramMembershipData():
            p_2<ProgramMembership> {
        return mRemoteProgramsDataSource.programMembershipData
    }

    override fun getFeatureFlagsLiveData(): LiveData<List<FeatureFlag>> {
        return mProgramsDataSource.getFeatureFlags()
    }

    override fun fetchProgram(programId: String, programIdentifier: String): b_2 {
        AppState.setProgramId(programId)
        AppState.setProgramIdSlug(programIdentifier)
        return mProgramsDataSource.loadProgram(programIdentifier)
    }

    override fun removeProgram(
        programIdSlug: String,
        deleteMembership: Boolean
    ): b_2 {
        return mProgramsDataSource.deleteProgram(programIdSlug, deleteMembership)
    }

    override fun saveProgram(program: Program): b_2 {
        return mProgramsDataSource.storeProgram(program)
            .w(rl.a_2.b())
    }


    override fun storePrograms(programsList: List<Program>) {
        mProgramsDataSource.savePrograms(programsList)
    }

    override fun loadFlags(programMembershipXid: String?): b_2 {
        return mRemoteProgramsDataSource.fetchFeatureFlags(programMembershipXid)
            .n { flags -> applyFeatureFlags(flags) }
    }

    override fun getProgramReplay(
        programReplayData: Array<String>,
        pageDirection: s_2?,
        saveItemsLocally: Boolean
    ): p_2<List<ProgramCardViewModel>>  {
        // stores the fetched programs, then reads them back from the matching local source
        return mRemoteProgramsDataSource.fetchProgramReplay(programReplayData, pageDirection)
            .m { programs ->
                storeProgramsCompletable(programs).d(getProgramsSource(saveItemsLocally))
            }
            .o {
                programs -> l_2.p(programs)
            }
            .F()
            .r { programs ->
                ProgramItemMapper.createItems(
                    programs, saveItemsLocally
                )
            }
            .B(rl.a_2.b())
            .s(wk.a_2.a())
    }

    fun getProgramsSource(saveItemsLocally: Boolean): p_2<List<Program>> {
        return if (saveItemsLocally) {
            mProgramsDataSource.getLocalPrograms(false)
        } else {
            mProgramsDataSource.getPrograms()
        }

    }

    fun applyFeatureFlags(featureFlags: List<FeatureFlag>): b_2 {

        return mProgramsDataSource.saveFeatureFlags(featureFlags)
    }

    override fun storeProgramsCompletable(programsList: List<Program>): b_2 {
        return b_2.n { storePrograms(programsList) }
            .w(rl.a_2.b())
            .r(wk.a_2.a())
    }

}
