/*
 * Opens the EXIF metadata of an image file path, rejecting a null path early.
 */
package media

import android.media.ExifInterface
import java.io.IOException
import java.util.Objects

object ExifReader {
    /**
     * open exif file
     */
    @Throws(IOException::class)
    fun openExif(filename: String?): ExifInterface {
        // A null name throws NullPointerException before ExifInterface is built.
        val name: String = Objects.requireNonNull(filename, "filename should not be null")!!
        return ExifInterface(name)
    }
}
