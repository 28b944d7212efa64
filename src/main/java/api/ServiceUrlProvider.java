package api;

import android.content.Context;

import com.weldatra.cgdb.android.googleplay.R;

import javax.inject.Inject;

import app.cache2.ProgramStore;
import app.core.SessionStore;
import app.program.ProgramsDataSource;
import dagger.hilt.android.qualifiers.ApplicationContext;
import text.StringUtils;

/**
 * The base URLs the API services build their request URLs on, from {@link ServiceInfoManager}: the program's
 * server and assistant server, the environment URL of the bootstrap, and the defaults of the string resources
 * ({@code server_base_url}, {@code v1/v2/v3_api_prefix}, {@code assistant_server_prefix}, {@code sega_api_url},
 * {@code program_service_url}). Versioned API URLs end with "/"; base URLs do not.
 */
public class ServiceUrlProvider {

    private final Context context;
    private final ServiceInfoManager serviceInfoManager;

    @Inject
    public ServiceUrlProvider(@ApplicationContext Context context, ProgramStore programsCache,
                              ProgramsDataSource appDatabase) {
        this.context = context;
        this.serviceInfoManager = new ServiceInfoManager(context, programsCache, appDatabase);
    }

    /** The API URL of the version ("v1", "v2", "v3"; others give the default API) of the session program. */
    public String getApiUrl(String version) {
        return serviceInfoManager.getVersionedApiUrl(version);
    }

    /** See {@link #getApiUrl}. */
    public String getVersionedApiUrl(String version) {
        return getApiUrl(version);
    }

    /** See {@link #getApiUrl}. */
    public String getVersionedServiceUrl(String version) {
        return getApiUrl(version);
    }

    /** The API URL of the version on the server of the program (the session program when blank). */
    public String getVersionedServerUrl(String version, String program) {
        return serviceInfoManager.getVersionedServerUrl(version, program);
    }

    /** The "/api/" URL of the server of the program (the session program when blank). */
    public String getServerApiUrl(String program) {
        return serviceInfoManager.getServerApiUrl(program);
    }

    /** The "/api/" URL of the server of the session program. */
    public String getDefaultServerApiUrl() {
        return serviceInfoManager.getDefaultServerApiUrl();
    }

    /** The assistant server URL of the session program. */
    public String getDefaultAssistantServerUrl() {
        return serviceInfoManager.getDefaultAssistantServerUrl();
    }

    /** The assistant API URL ("/api/v1") of the session program, which the assistant paths are appended to. */
    public String getAssistantUrl() {
        return serviceInfoManager.getDefaultAssistantV1ApiUrl();
    }

    /** The Sega (analytics) API URL of the program. */
    public String getSegaApiUrl(String program) {
        return serviceInfoManager.getSegaApiUrl(program);
    }

    /**
     * The base URL of the environment: the given environment URL, else the environment (bifrost) URL of the
     * bootstrap, else the server base URL; without a trailing "/".
     */
    public String getEnvironmentBaseUrl(String environment) {
        String url = environment;
        if (StringUtils.isEmpty(url)) {
            url = serviceInfoManager.getServiceEnvironment();
        }
        if (StringUtils.isEmpty(url)) {
            url = context.getString(R.string.server_base_url);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The API URL of the version ("v1", "v2", "v3", else v2) on the environment, see {@link #getEnvironmentBaseUrl}. */
    public String getEnvironmentApiUrl(String version, String environment) {
        int prefix;
        switch (version) {
            case "v1":
                prefix = R.string.v1_api_prefix;
                break;
            case "v3":
                prefix = R.string.v3_api_prefix;
                break;
            default:
                prefix = R.string.v2_api_prefix;
                break;
        }
        return getEnvironmentBaseUrl(environment) + context.getString(prefix);
    }

    /** The base URL of the session's environment, see {@link #getEnvironmentBaseUrl}. */
    public String getBaseUrl() {
        return getEnvironmentBaseUrl(SessionStore.getEnvironment());
    }

    /** The URL of the program service, which looks programs up; empty when none is configured. */
    public String getProgramServiceUrl() {
        return context.getString(R.string.program_service_url);
    }
}
