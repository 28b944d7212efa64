/*
 * Timber tree that appends each log entry, with a timestamp and a priority letter, to a file in
 * the given directory, with all writes done on one background thread. log only queues work.
 * writeEntry appends the line and then calls trimLogFile, which counts lines in memory. Once the
 * count passes 2500, trimLogFile copies the newest 1000 lines into a temp file and swaps that file
 * in. flush blocks until every entry queued before it has been written.
 */
package app.debug

import android.util.Log
import timber.log.Timber
import app.feature.FileUtils
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor

class FileLogTree(directory: File) : Timber.Tree() {
    companion object {
        private const val MAX_LOG_LINES = 2500
        private const val LOG_FILE_NAME = "logs.txt"
        private const val LOG_FILE_NAME_TMP = "temp_logs.txt"
        private const val OUTPUT_DATE_FORMAT = "dd/MM/yyyy hh:mm:ss.SSS"
    }
    private val dateFormat = SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.getDefault())
    /**
     * A single thread runs writes, trims and lineCount updates one at a time in submission order,
     * so lineCount needs no locking.
     */
    private val executor = ScheduledThreadPoolExecutor(1)

    private val logFile = File(directory, LOG_FILE_NAME)
    private val tempLogFile = File(directory, LOG_FILE_NAME_TMP)

    /**
     * Seeded from the existing file so the cap also counts lines left by earlier runs; read once,
     * on the constructing thread.
     */
    private var lineCount = if (logFile.exists()) logFile.readLines().size else 0

    override fun log(priority: Int, tag: String?, msg: String, t: Throwable?) {
        executor.submit { writeEntry(priority, tag, msg) }
    }

    /** Waits until the entries logged so far are written. */
    fun flush() {
        // The empty task runs after all earlier tasks on the single thread, so get() returns only
        // once those entries are written.
        executor.submit {}.get()
    }

    private fun writeEntry(priority: Int, tag: String?, msg: String) {
        if (!logFile.exists()) logFile.createNewFile()

        val line = "${timestamp()} [${priorityLabel(priority)}] TAG[$tag] $msg\n"
        var writer: FileWriter? = null
        try {
            writer = FileWriter(logFile, true)
            writer.use { it.append(line) }
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            FileUtils.closeQuietly(writer)
        }

        // TODO more efficient approach?
        trimLogFile()
    }

    private fun trimLogFile() {
        lineCount++
        if (lineCount > MAX_LOG_LINES) {
            // Goes straight to android Log rather than Timber, so this message is not fed back
            // into this tree's file.
            Log.println(Log.INFO, "FileLogTree", "Cleaning log file")
            if (!tempLogFile.exists()) tempLogFile.createNewFile()
            var writer: FileWriter? = null
            var kept = 0
            try {
                writer = FileWriter(tempLogFile)
                writer.use {
                    val lines = logFile.readLines()
                    // With 2501 lines, keepFrom is 2501 - 1000 = 1501, so indices 1501 to 2500 are
                    // kept, which is 1000 lines.
                    val keepFrom = lines.size - (MAX_LOG_LINES * 0.4).toInt()
                    lines.forEachIndexed { index, s -> if (index >= keepFrom) { it.append(s).appendLine(); kept++ } }
                }
            } catch (e: Exception) {
                Timber.d(e)
            } finally {
                FileUtils.closeQuietly(writer)
            }
            FileUtils.replace(tempLogFile, logFile)
            // The count is reset to the number of lines actually copied, not to a fixed value.
            lineCount = kept
            tempLogFile.delete()
        }
    }

    private fun timestamp(): String = dateFormat.format(Date(System.currentTimeMillis()))

    private fun priorityLabel(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "/"
    }

}
