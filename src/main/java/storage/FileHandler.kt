package storage

import java.io.File

/** File operations on the app's stored data. */
interface FileHandler {
    /** Deletes everything in [directory]; returns whether it is empty afterwards. */
    fun clearDirectory(directory: File): Boolean
}
