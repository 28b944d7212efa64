package app.feature

import android.content.Context
import com.weldatra.cgdb.android.googleplay.R

object UrlUtils {

    /**
     * Strips /welcome, or else /ease_of_access, and everything after it from the welcomeUrl.
     *
     * @param welcomeUrl the welcomeUrl to strip.
     * @return the part of welcomeUrl before the path, empty string if welcomeUrl is empty
     * or contains neither path.
     */
    @JvmStatic
    fun stripWelcomePath(welcomeUrl: String): String {
        return if (welcomeUrl.isEmpty()) {
            ""
        } else if (welcomeUrl.contains("/welcome")) {
            welcomeUrl.substring(0, welcomeUrl.indexOf("/welcome"))
        } else if (welcomeUrl.contains("/ease_of_access")) {
            welcomeUrl.substring(0, welcomeUrl.indexOf("/ease_of_access"))
        } else {
            ""
        }
    }

    /** Maps an HTTP method name to its code, -1 if unknown. */
    @JvmStatic
    fun httpMethodCode(method: String?): Int {
        return when (method) {
            "GET"  -> 0
            "POST" -> 1
            "PUT"  -> 2
            else   -> -1
        }
    }

    /**
     * Builds the API prefixes using the context passed in. Does this by appending each to
     * the base url.
     *
     * @param context the context used to build the prefixes.
     */
    @JvmStatic
    fun buildApiPrefixes(context: Context) {
        val baseUrl = context.getString(R.string.server_base_url)
        val apiPrefix1 = baseUrl + context.getString(R.string.v1_api_prefix)
        val apiPrefix2 = baseUrl + context.getString(R.string.v2_api_prefix)
    }
}
