package api

import android.content.Context
import app.cache2.ProgramStore
import app.core.SessionStore
import app.prefs.AppState
import app.program.ProgramsDataSource
import com.weldatra.advodroid.model.Program
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Resolves the service URLs for the session program or for a given program.
 */
class ServiceInfoManager @Inject constructor(
	@param:ApplicationContext private val context: Context,
	programsCache: ProgramStore,
	private val appDatabase: ProgramsDataSource
) {

    private var currentProgram : Program? = null

    init {
        getProgramByIdentifier()
    }

    /**
     * Returns the assistant server URL of the program with "/api/v1" appended.
     */ fun getAssistantV1ApiUrl(program: String? = null): String {
        val serviceUrl = getProgramByIdentifier(resolveIdentifier(program))?.assistantServerUrl
                ?: context.getString(R.string.assistant_server_prefix)
        return serviceUrl + "/api/v1"
    }

    /**
     * Returns the assistant server URL of the program, or the configured default.
     */ fun getAssistantServerUrl(program: String? = null): String {
        return getProgramByIdentifier(resolveIdentifier(program))?.assistantServerUrl
                ?: context.getString(R.string.assistant_server_prefix)
    }

    /**
     * Returns the service environment URL.
     */ fun getServiceEnvironment(): String {
		return AppState.bifrostUrl
	}

    /**
     * Returns the Sega API URL of the program, or the configured default.
     */ fun getSegaApiUrl(program: String?): String {
        val segaUrl = if (program.isNullOrBlank()) {
            context.getString(R.string.sega_api_url)
        } else {
            getProgramByIdentifier(program)?.segaBaseUrl
                    ?: context.getString(R.string.sega_api_url)
        }
		return segaUrl
	}

    /**
     * Returns the API URL of the server.
     * @param program provide the program to return the server URL for
     * */ fun getServerApiUrl(program: String? = null): String {
        val serviceUrl = getProgramByIdentifier(resolveIdentifier(program))?.serverBaseUrl
                ?: context.getString(R.string.server_base_url)
        return serviceUrl + "/api/"
    }

    /**
     * Returns a versioned endpoint, appended to the base url
     */ fun getVersionedServerUrl(version: String, program: String? = null): String {
        val serviceUrl = getProgramByIdentifier(resolveIdentifier(program))?.serverBaseUrl
                ?: context.getString(R.string.server_base_url)
        return when (version) {
            "v1" -> serviceUrl + context.getString(R.string.v1_api_prefix)
            "v2" -> serviceUrl + context.getString(R.string.v2_api_prefix)
            "v3" -> serviceUrl + context.getString(R.string.v3_api_prefix)
            else -> {
                context.getString(R.string.server_base_url) + context.getString(R.string.v2_api_prefix)
            }
        }
    }

    fun resolveIdentifier(program: String?) = if (program.isNullOrBlank()) {
        SessionStore.sessionProgramId
    } else program

    /**
     * Returns the assistant v1 API URL of the session program.
     */ fun getDefaultAssistantV1ApiUrl(): String {
        return getAssistantV1ApiUrl()
    }

    /**
     * Returns the assistant server URL of the session program.
     * */ fun getDefaultAssistantServerUrl(): String {
        return getAssistantServerUrl()
    }

    /**
     * Returns the server API URL of the session program.
     */ fun getDefaultServerApiUrl(): String {
        return getServerApiUrl()
    }

    /**
     * Returns a versioned endpoint, appended to the base url
     */ fun getVersionedApiUrl(version: String): String {
        return getVersionedServerUrl(version)
    }

    fun getProgramByIdentifier(programId: String? = null): Program? {
        val id = programId ?: SessionStore.sessionProgramId
        // Reload the cached program only when another program is requested
        if (!id.equals(currentProgram?.identifier)) {
            runBlocking(Dispatchers.IO) {
                currentProgram = appDatabase.getProgramData(id)?.program
            }
        }
        return currentProgram
    }
}
