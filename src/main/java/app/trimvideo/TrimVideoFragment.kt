/*
 * Hosts a video trimmer view that lets the user cut a chosen video and hands the trimmed result
 * back to the hosting activity. The source Uri travels through the fragment arguments, which
 * newInstance writes and onCreate reads. Once the view exists, initTrimmer sets a duration limit
 * of 200, a megabyte size cap derived from the program store, and an output directory, then
 * attaches a private callback. That callback switches the progress indicator and shows error
 * dialogs. On success it either finishes the activity with RESULT_OK and a "videoUri" extra, or
 * reports a size error when the output still exceeds the byte limit.
 */
package app.trimvideo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import submission.AuthDialogHelper
import app.cache2.ProgramStore
import app.databinding.VideoTrimBinding
import app.feature.FileUtils
import logging.Logger
import text.StringUtils
import app.trimmer.TrimCallback
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class TrimVideoFragment : HiltFragment() {
    /**
     * Set only from the "videoUri" argument in onCreate, then used by initTrimmer as the source
     * and by onSuccess to tell the original apart from a new output file.
     */
    var videoUri: Uri? = null
        private set
    /**
     * Null until onCreateView inflates the layout.
     */
    private var binding: VideoTrimBinding? = null

    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    /**
     * Keeps the binding and owning fragment so the trimmer's callbacks can update the progress
     * view, show dialogs and finish the activity.
     */
    private class TrimVideoListener(
        private val binding: VideoTrimBinding,
        private val fragment: TrimVideoFragment
    ) :
        TrimCallback {
        private fun showSizeError(fragment: TrimVideoFragment, binding: VideoTrimBinding) {
            AuthDialogHelper.showErrorResId(fragment.activity, R.string.trimming_size_error, true)
            binding.trimProgress.visibility = View.GONE
        }

        override fun onStart() {
            binding.trimProgress.visibility = View.VISIBLE

            Logger.info("Video trimming started")
        }

        /**
         * The output file is checked against maxVideoUploadSizeInBytes again, even though the
         * trimmer was given a size cap, and an oversized result is rejected here.
         */
        override fun onSuccess(uri: Uri?) {
            uri?.run {
                this.path?.let { path ->
                    val file = File(path)
                    if (FileUtils.getFileSize(file) > this@TrimVideoListener.fragment.mProgramDataCacheManager.maxVideoUploadSizeInBytes) {
                        // Posting through the fragment's view shows the dialog on the main thread,
                        // and nothing is shown if the view is already gone.
                        this@TrimVideoListener.fragment.view?.post { this@TrimVideoListener.showSizeError(this@TrimVideoListener.fragment, binding) }
                        // The oversized file is deleted only when its Uri string differs from the
                        // source Uri, so a returned unmodified original is kept.
                        if (!StringUtils.isSameString(this@TrimVideoListener.fragment.videoUri.toString(), toString())) {
                            FileUtils.deleteFile(file)
                        }
                    } else {
                        this@TrimVideoListener.fragment.activity?.let { activity ->
                            activity.setResult(
                                Activity.RESULT_OK, Intent().putExtra("videoUri", this)
                            )
                            activity.finish()
                        }
                    }
                    Logger.info("Video trimming result : %s", toString())
                }
            }
        }

        override fun onError(s: String?, th: Throwable?) {
            var msg = s ?: this.fragment.getString(R.string.could_not_trim_video)
            AuthDialogHelper.showError(this.fragment.activity, msg, true)
            binding.trimProgress.visibility = View.GONE
            Logger.error("Video trimming error : %s", th ?: s)
            // The trimmer is destroyed only when no message was supplied, that is, when the
            // fallback text was shown.
            if (s == null) {
                binding.videoTrimmer.destroy()
            }
        }

        override fun onCancel() {
            fragment.activity?.run {
                this.setResult(Activity.RESULT_CANCELED)
                this.finish()
            }
        }

        /**
         * The reported value i is not used, and the message always shows 200, the same figure
         * passed to setMaxDuration.
         */
        override fun onDurationError(i: Long) {
            fragment.context?.let { context ->
                AuthDialogHelper.showError(
                    fragment.activity,
                    String.format(
                        context.getString(R.string.trimming_duration_error),
                        (200)
                    ), true
                )
            }
            binding.trimProgress.visibility = View.GONE
        }

        /**
         * The limit is truncated to Int and divided by 1048576 with integer division, so 52428800
         * bytes shows 50 and 10485759 shows 9.
         */
        override fun onSizeError(i: Long) {
            fragment.context?.let { context ->
                AuthDialogHelper.showError(
                    fragment.activity, String.format(
                        context.getString(R.string.trimming_size_error),
                        // bytes to megabytes
                        (fragment.mProgramDataCacheManager.maxVideoUploadSizeInBytes.toInt() / 1048576)
                    ),
                    true
                )
            }
            binding.trimProgress.visibility = View.GONE
        }
    }

    fun initTrimmer() {
        binding?.let { binding ->
            binding.videoTrimmer.setMaxDuration(200)
            // Uses the same bytes-to-megabytes integer division as the size error message, so the
            // trimmer's cap and the message agree.
            binding.videoTrimmer.setmMaxVideoSize(mProgramDataCacheManager.maxVideoUploadSizeInBytes.toInt() / 1048576)
            // Output goes to the directory for SubmissionType.VIDEO, with a trailing slash
            // appended to its path.
            binding.videoTrimmer.setDestinationPath(
                FileUtils.getDirectory(
                    activity,
                    SubmissionType.VIDEO
                ).path + "/"
            )
            binding.videoTrimmer.setOnTrimVideoListener(TrimVideoListener(binding, this))
            binding.videoTrimmer.setVideoURI(videoUri)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUri = it.getParcelable("videoUri")
            Logger.info(videoUri.toString())
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_trim_video, viewGroup, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initTrimmer runs only when the inflated layout provides a trimmer view.
        if (binding?.videoTrimmer != null) {
            initTrimmer()
        }
    }

    companion object {
        fun newInstance(videoUri: Uri?): TrimVideoFragment {
            val args = Bundle()
            // Stored under the same "videoUri" key that onCreate reads back.
            args.putParcelable("videoUri", videoUri)
            val fragment = TrimVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
