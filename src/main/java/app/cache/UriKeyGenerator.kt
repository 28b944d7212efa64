/*
 * Builds cache keys for URIs, using the URI string as is.
 */
package app.cache

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import android.content.res.Configuration

class UriKeyGenerator : KeyGenerator<Uri> {

        /** Handle android resource URIs.  */
        override fun generateKey(uri: Uri, provider: Options): String =
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                // Appends the night-mode bits, e.g. "-32" in dark mode, so light and dark variants
                // are cached separately.
                uri.toString() + '-' + (
                    provider.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                )
            } else {
                uri.toString()
            }
    }
