/*
 * Turns a content, file or storage-document Uri into a filesystem path. getPath dispatches on the
 * document provider authority and the Uri scheme, builds a path directly where the id holds one,
 * and otherwise calls queryDataColumn to read the MediaStore DATA column. Any case it does not
 * handle yields null.
 */
package media

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FilePathResolver {

    /**
     * query the [MediaStore.MediaColumns.DATA] column to
     * get actual file path.
     *
     * @return the file actual path
     */
    fun queryDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        try {
            // A null uri leaves cursor null, so the method returns null without querying.
            cursor = uri?.let { context.contentResolver.query(it, projection, selection, selectionArgs, null) }
            // Reads only the first row; an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
            return null
        } finally {
            // Runs on both the return paths and on exceptions, so the cursor is closed in every
            // case.
            cursor?.close()
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:DCIM/a.jpg" splits to "primary" and "DCIM/a.jpg",
                // giving the external storage root plus "/DCIM/a.jpg"; other volumes fall through
                // to null.
                val split = documentId.split(":").toTypedArray()
                if (split[0].equals("primary", ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                if (id.startsWith("raw:")) {
                    // For "raw:/storage/x.pdf" the four-character prefix is dropped, returning
                    // "/storage/x.pdf".
                    return id.substring(4)
                }
                // Ids that are not plain numbers cannot be appended to the downloads Uri and
                // return null.
                val numericId = id.toLongOrNull() ?: return null
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), numericId), null, null)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // Types other than image, video and audio leave contentUri null, which
                // queryDataColumn turns into null.
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                // For "image:42" this queries the external images table for the row whose _id is
                // "42".
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content Uris, not backed by a document provider, are queried directly.
            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    /**
     * Exact authority match, so a Uri with no authority gives false here and in the two checks
     * below.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean = "com.android.externalstorage.documents" == uri.authority

    fun isDownloadsDocument(uri: Uri): Boolean = "com.android.providers.downloads.documents" == uri.authority

    fun isMediaDocument(uri: Uri): Boolean = "com.android.providers.media.documents" == uri.authority
}
