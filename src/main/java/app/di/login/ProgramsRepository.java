package app.di.login;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.ProgramCardViewModel;

import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProgramsRepository {

    Single<Program> getPrograms();

    void savePrograms(List<Program> programs);

    /** Makes the program current (id and id-slug) and loads it. */
    Completable loadProgram(String programId, String programIdentifier);

    /** Stores the program locally. */
    Completable saveProgram(Program program);

    /** Marks the stored program with the identifier as signed in to, or not. */
    Completable setProgramLoggedIn(String programIdentifier, boolean loggedIn);

    /** Keeps the session of the sign-in for the current program. */
    Completable loginWithSession(String sessionId);

    /** Signs out of the program; with deleteMembership it is removed from the stored programs as well. */
    Completable removeProgram(String programIdSlug, boolean deleteMembership);

    Single<ProgramMembership> getMemberships();

    Single<List<Program>> observePrograms();

    LiveData<List<FeatureFlag>> getFeatureFlagsLiveData();

    /** Fetches the feature flags of the program membership (the session program when null) and stores them. */
    Completable loadFlags(String programMembershipXid);

    /** Fetches the programs of the lookup ids, stores them and gives their list items. */
    Single<List<ProgramCardViewModel>> getProgramReplay(String[] programReplayData, LifecycleOwner pageDirection,
                                                       boolean saveItemsLocally);

    Completable storeProgramsCompletable(List<Program> programsList);
}
