/*
 * Storage helpers for the app: SC, SC/images and SC/video under the external storage root, a
 * temporary share folder under app-specific external files, and writing a Bitmap to a file.
 * getImagesDir builds the whole SC tree the first time it is missing.
 */
package app.drawing

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

fun createAppDirectories() {
    val fileDir = File(Environment.getExternalStorageDirectory().toString() + "/SC")
    if (!fileDir.exists()) {
        // mkdir creates only one level, so SC has to exist before its subfolders are made below.
        fileDir.mkdir()
    }

    val imageDir = File(Environment.getExternalStorageDirectory().toString() + "/SC/images")
    val videoDir = File(Environment.getExternalStorageDirectory().toString() + "/SC/video")

    if (!imageDir.exists()) {
        imageDir.mkdir()
    }

    if (!videoDir.exists()) {
        videoDir.mkdir()
    }
}

fun getTempShareImageDir(context : Context) : File {
    val temp = File("${context.getExternalFilesDir(null)}/sc/temp_share_image")
    if (!temp.exists()) {
        // mkdirs also creates any missing parent folders, unlike the mkdir calls above.
        temp.mkdirs()
    }
    return temp
}

fun getImagesDir() : File {
    val imagesDir = File(Environment.getExternalStorageDirectory().toString() + "/SC/images")
    if (!imagesDir.exists()) {
        createAppDirectories()
    }
    return imagesDir
}

fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
        try {
            out.flush()
            out.close()
        } catch (e : Exception) {
            // failures while flushing or closing are ignored
        }
    }
}
