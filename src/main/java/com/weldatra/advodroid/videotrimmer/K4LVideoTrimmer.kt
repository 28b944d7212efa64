package com.weldatra.advodroid.videotrimmer

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import app.trimmer.TrimCallback
import com.google.android.material.slider.RangeSlider
import com.weldatra.cgdb.android.googleplay.R
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Plays a video and lets the user choose the range to keep with a range slider; Save writes that range to a new
 * MP4 file in the destination path, Cancel leaves. The selected range may not be longer than the maximum duration,
 * nor the trimmed file (estimated from the source's bit rate) larger than the maximum size. Progress and result go
 * to the [TrimCallback].
 */
class K4LVideoTrimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private val rangeText = TextView(context)
    private val rangeSlider = RangeSlider(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private var listener: TrimCallback? = null
    private var videoUri: Uri? = null
    private var destinationPath: String? = null
    private var maxDurationSeconds = 0
    private var maxSizeMegabytes = 0
    private var durationMs = 0L
    private var trimming: Future<*>? = null

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(videoView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        rangeText.gravity = Gravity.CENTER_HORIZONTAL
        column.addView(rangeText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addView(rangeSlider, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancelButton = Button(context)
        cancelButton.setText(R.string.cancel)
        cancelButton.setOnClickListener { onCancelClicked() }
        val saveButton = Button(context)
        saveButton.setText(R.string.save)
        saveButton.setOnClickListener { onSaveClicked() }
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(saveButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(buttons, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        rangeSlider.addOnChangeListener { slider, _, fromUser ->
            showRange()
            if (fromUser) {
                videoView.seekTo((slider.values[0] * 1000).toInt())
            }
        }
    }

    /** The longest range, in seconds, that may be kept. */
    fun setMaxDuration(seconds: Int) {
        maxDurationSeconds = seconds
    }

    /** The largest trimmed file, in megabytes. */
    fun setmMaxVideoSize(megabytes: Int) {
        maxSizeMegabytes = megabytes
    }

    /** The directory, ending with a slash, the trimmed video is written to. */
    fun setDestinationPath(path: String) {
        destinationPath = path
    }

    fun setOnTrimVideoListener(listener: TrimCallback) {
        this.listener = listener
    }

    fun setVideoURI(uri: Uri?) {
        videoUri = uri
        videoView.setOnPreparedListener { player ->
            durationMs = player.duration.toLong()
            val durationSeconds = durationMs / 1000f
            val end = if (maxDurationSeconds > 0) minOf(durationSeconds, maxDurationSeconds.toFloat()) else durationSeconds
            rangeSlider.valueFrom = 0f
            rangeSlider.valueTo = maxOf(durationSeconds, 1f)
            rangeSlider.setValues(0f, end)
            showRange()
            videoView.start()
        }
        videoView.setVideoURI(uri)
    }

    /** Stops playback and any trimming in progress. */
    fun destroy() {
        videoView.stopPlayback()
        trimming?.cancel(true)
        trimming = null
    }

    private fun showRange() {
        val values = rangeSlider.values
        rangeText.text = String.format(Locale.getDefault(), "%s - %s", formatTime(values[0]), formatTime(values[1]))
    }

    private fun formatTime(seconds: Float): String {
        val total = seconds.toInt()
        return String.format(Locale.getDefault(), "%d:%02d", total / 60, total % 60)
    }

    private fun onCancelClicked() {
        destroy()
        listener?.onCancel()
    }

    private fun onSaveClicked() {
        val source = videoUri?.takeIf { durationMs > 0 } ?: return
        val values = rangeSlider.values
        val startMs = (values[0] * 1000).toLong()
        val endMs = (values[1] * 1000).toLong()
        val selectedSeconds = (endMs - startMs) / 1000
        if (maxDurationSeconds > 0 && selectedSeconds > maxDurationSeconds) {
            listener?.onDurationError(selectedSeconds)
            return
        }
        val estimatedBytes = estimateSize(source, endMs - startMs)
        if (maxSizeMegabytes > 0 && estimatedBytes > maxSizeMegabytes.toLong() * 1024 * 1024) {
            listener?.onSizeError(estimatedBytes)
            return
        }
        videoView.pause()
        listener?.onStart()
        val output = File(destinationPath ?: context.cacheDir.path + "/", "trimmed_" + System.currentTimeMillis() + ".mp4")
        trimming = executor.submit {
            try {
                trim(source, output, startMs, endMs)
                // a cancelled trim ([destroy] interrupts it) keeps no file and reports nothing more
                if (Thread.currentThread().isInterrupted) {
                    output.delete()
                } else {
                    mainHandler.post { listener?.onSuccess(Uri.fromFile(output)) }
                }
            } catch (e: Exception) {
                output.delete()
                mainHandler.post { listener?.onError(e.message, e) }
            }
        }
    }

    /** The size of [rangeMs] of the source, from its length and duration. */
    private fun estimateSize(source: Uri, rangeMs: Long): Long {
        if (durationMs <= 0) {
            return 0
        }
        val length = context.contentResolver.openAssetFileDescriptor(source, "r")?.use { it.length } ?: return 0
        return if (length <= 0) 0 else length * rangeMs / durationMs
    }

    /** Copies the samples of every track between [startMs] and [endMs] into an MP4 file, without re-encoding. */
    private fun trim(source: Uri, output: File, startMs: Long, endMs: Long) {
        val extractor = MediaExtractor()
        extractor.setDataSource(context, source, null)
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val trackIndexes = HashMap<Int, Int>()
            var bufferSize = 1024 * 1024
            for (track in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(track)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(track)
                    trackIndexes[track] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            while (!Thread.currentThread().isInterrupted) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0 || extractor.sampleTime > endMs * 1000) {
                    break
                }
                info.presentationTimeUs = extractor.sampleTime
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                val outputTrack = trackIndexes[extractor.sampleTrackIndex]
                if (outputTrack != null) {
                    muxer.writeSampleData(outputTrack, buffer, info)
                }
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
