/*
 * Builds file cache keys from the path, plus last-modified time when includeModified is set.
 */
package app.cache

import coil.request.Options
import java.io.File

class FileKeyGenerator(val includeModified: Boolean) : KeyGenerator<File> {
        override fun generateKey(file: File, provider: Options) =
            if (includeModified) "${file.path}:${file.lastModified()}" else file.path
    }
