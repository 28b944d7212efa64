package app.cache

import p5.l_2
import java.io.File

class FileKeyGenerator(val includeModified: Boolean) : KeyGenerator<File> {
        override fun generateKey(file: File, provider: l_2) =
            if (includeModified) "${file.path}:${file.lastModified()}" else file.path
    }
