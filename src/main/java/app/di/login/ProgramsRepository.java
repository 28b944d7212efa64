package app.di.login;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProgramsRepository {

    Single<Program> getPrograms();

    void savePrograms(List<Program> programs);

    Completable loadProgram(String orgSlug, String programSlug);

    /** Makes the program current (id and id-slug) and loads it. */
    Completable fetchProgram(String programId, String programIdentifier);

    /** Stores the program locally. */
    Completable saveProgram(Program program);

    /** Marks the stored program with the identifier as signed in to, or not. */
    Completable setProgramLoggedIn(String programIdentifier, boolean loggedIn);

    /** Keeps the session of the sign-in for the current program. */
    Completable loginWithSession(String sessionId);

    Completable removeProgram(String programId);

    Single<ProgramMembership> getMemberships();

    Completable leaveProgram(final Program program);

    /**
     * Enables/disables program notifications
     *
     * @param slug for enablement/disablement
     * @param enabled whether notifications are enabled
     */
    Completable setProgramNotifications(final String slug, final boolean enabled);

    Single<List<Program>> observePrograms();

    androidx.lifecycle.LiveData<List<com.weldatra.advodroid.model.FeatureFlag>> getFeatureFlags();
}
