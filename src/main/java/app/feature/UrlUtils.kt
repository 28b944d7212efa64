package app.feature

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.volley.Request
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

    /**
     * Returns the value of the query parameter name of url, null if url has none.
     */
    @JvmStatic
    fun getQueryParam(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return Uri.parse(url).getQueryParameter(name)
    }

    /**
     * Returns the value of the query parameter name of the endpoint url, empty string if it has none.
     */
    @JvmStatic
    fun withQueryParam(endpoint: String?, name: String): String {
        return getQueryParam(endpoint, name) ?: ""
    }

    /**
     * Returns the content url to load in the web view: null if url is blank; a url without
     * scheme gets https.
     */
    @JvmStatic
    fun buildContentUrl(url: String?): String? {
        val trimmed = url?.trim()
        return if (trimmed.isNullOrEmpty()) {
            null
        } else if (trimmed.startsWith("//")) {
            "https:$trimmed"
        } else if (Uri.parse(trimmed).scheme == null) {
            "https://$trimmed"
        } else {
            trimmed
        }
    }

    /**
     * Opens a url that is not a web page (mailto:, tel:, intent:, market:, app links ...) in the
     * app that handles it.
     *
     * @return true if the url was handed to another app, false if a web view should load it.
     */
    @JvmStatic
    fun handleUrl(context: Context, url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "javascript") {
            return false
        }
        return try {
            val intent = if (scheme == "intent") {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: java.net.URISyntaxException) {
            false
        }
    }

    /**
     * Opens url in an external app when it is not a web page, see [handleUrl].
     *
     * @return true if the url was opened externally.
     */
    @JvmStatic
    fun shouldOpenExternally(context: Context, url: String): Boolean {
        return handleUrl(context, url)
    }

    /** Maps an HTTP method name to its code, -1 if unknown. */
    @JvmStatic
    fun httpMethodCode(method: String?): Int {
        return when (method) {
            "GET"  -> Request.Method.GET
            "POST" -> Request.Method.POST
            "PUT"  -> Request.Method.PUT
            else   -> Request.Method.DEPRECATED_GET_OR_POST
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
