package medialoader

import android.content.Context
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

/** Loads the device's images and videos from the media store, newest first. */
class MediaLoader private constructor(context: Context) : CursorLoader(
    context,
    MediaStore.Files.getContentUri("external"),
    PROJECTION,
    SELECTION,
    SELECTION_ARGS,
    MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
) {
    companion object {
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED
        )

        private const val SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"

        private val SELECTION_ARGS = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )

        @JvmStatic
        fun newInstance(context: Context): MediaLoader = MediaLoader(context)
    }
}
