package app.programsource;

import javax.inject.Inject;
import javax.inject.Singleton;

import api.requests.ProgramApi;

/**
 * Holder of the program API for the program data source; the app component constructs it with the API.
 */
@Singleton
public class ProgramApiWrapper {

    public final ProgramApi programApi;

    @Inject
    public ProgramApiWrapper(ProgramApi programApi) {
        this.programApi = programApi;
    }
}
