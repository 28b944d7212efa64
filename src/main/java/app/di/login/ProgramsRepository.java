package app.di.login;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;

import java.util.List;

import uk.b_2;
import uk.p_2;

public interface ProgramsRepository {

    p_2<Program> getPrograms();

    void savePrograms(List<Program> programs);

    b_2 loadProgram(String orgSlug, String programSlug);

    b_2 removeProgram(String programId);

    p_2<ProgramMembership> getMemberships();

    b_2 leaveProgram(final Program program);

    /**
     * Enables/disables program notifications
     *
     * @param slug for enablement/disablement
     * @param enabled whether notifications are enabled
     */
    b_2 setProgramNotifications(final String slug, final boolean enabled);

    p_2<List<Program>> observePrograms();

    androidx.lifecycle.LiveData<List<com.weldatra.advodroid.model.FeatureFlag>> getFeatureFlags();
}
