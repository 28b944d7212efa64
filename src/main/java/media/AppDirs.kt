package media

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * Common directory accessors.
 */
object AppDirs {

    /**
     * Return the cache directory to use, with an external cache directory
     * preferred and a local cache used as a fallback.
     *
     * @param context the requesting context
     *
     * @return A non-null File that represents the suggested cache directory.
     */
    fun getCacheDirectory(context: Context): File {
        var ext: String
        try {
            ext = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ext = ""
        }
        var appCache = if (Environment.MEDIA_MOUNTED == ext && hasStoragePermission(context)) {
            AppDirs.getExternalCacheDirectory(context)
        } else null

        if (null == appCache) {
            appCache = context.cacheDir
        }

        if (null == appCache) {
            val dir = String.format(
                    "%s%s/%s/",
                    context.filesDir.path,
                    context.packageName,
                    "cache"
            )
            appCache = File(dir)
        }
        return appCache
    }

    /**
     * The cache directory to use, see [getCacheDirectory].
     */
    fun cacheDir(context: Context): File = getCacheDirectory(context)

    /**
     * Get the app-specific cache directory on external storage, creating it together with a
     * .nomedia file when missing. Returns null if the directory cannot be created.
     */
    fun getExternalCacheDirectory(context: Context): File? {
        val root = File(Environment.getExternalStorageDirectory(), "Android")

        val file = File(File(File(root, "data"), context.packageName), "cache")

        if (!file.exists()) {
            val isCreated = file.mkdirs()

            if (isCreated) {
                try {
                    File(file, ".nomedia").createNewFile()
                } catch (ignored: IOException) {
                }
            } else {
                return null
            }
        }
        return file
    }

    /**
     * check if app has storage permission
     */
    fun hasStoragePermission(context: Context): Boolean {
        val result = context.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        return result == PackageManager.PERMISSION_GRANTED
    }
}
