package app.cache

import android.content.ContentResolver
import android.net.Uri
import p5.l_2
import u5.i_2

class UriKeyGenerator : KeyGenerator<Uri> {

        /** Handle android resource URIs.  */
        override fun generateKey(uri: Uri, provider: l_2): String =
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                uri.toString() + '-' + i_2.k(
                    provider.g().resources.configuration
                )
            } else {
                uri.toString()
            }
    }
