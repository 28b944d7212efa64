package com.weldatra.advodroid.submitcontent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.cache2.FeedCache
import app.core.SessionStore
import app.databinding.SubmitContentBinding2
import app.meldalix.SubmitContentActivityBase
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import submission.ToastUtils
import submission.ViewUtils
import javax.inject.Inject

/**
 * The composer of a post: image, video, link, note or article, new or edited. Started with the extra
 * `submit_content_type` (a [SubmissionType]); for an edit with `submit_action_type` = `submit_action_type_edit`
 * and `feed_item_id`, see [startEditActivity]. It is also the target of another app's share of text, an image or
 * a video (the intent's type); a share that arrives before the member has signed in is kept in the
 * [CacheManager] and opened again from the main screen. The screen's work is done by the
 * [BaseSubmissionHandler] that [SubmissionHandlerFactory] picks for the intent.
 */
@AndroidEntryPoint
class SubmitContentActivity : SubmitContentActivityBase() {

    @Inject
    lateinit var cacheManager: CacheManager

    private var handler: BaseSubmissionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SessionStore.isSignedIn()) {
            cacheManager.putBundle(intent.extras, intent.type)
            startActivity(Intent(this, LauncherActivity::class.java))
            finish()
            return
        }
        val binding: SubmitContentBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_submit_content)
        binding.lifecycleOwner = this
        val submissionHandler = SubmissionHandlerFactory.createHandler(this, binding, intent)
        if (submissionHandler == null) {
            // A shared type the composer does not take
            ToastUtils.show(this, R.string.share_fail, Toast.LENGTH_LONG)
            finish()
            return
        }
        handler = submissionHandler
        binding.mediaView.setClickHandler(submissionHandler)
        binding.mediaView.setModel(submissionHandler.submitModel)
        submissionHandler.handleIntent(intent)
    }

    /** Shows or hides the screen's progress indicator while a post is loaded or sent. */
    fun showProgress(show: Boolean) {
        ViewUtils.setProgressVisible(this, show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handler?.handlePermissionResult(requestCode, permissions, grantResults)
    }

    /** Back asks before unsaved changes are dropped, see [BaseSubmissionHandler.onCancelClick]. */
    override fun onBackPressed() {
        val submissionHandler = handler
        if (submissionHandler != null) {
            submissionHandler.onCancelClick()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /** Opens the composer on an existing post; the post is handed over through the [FeedCache]. */
        @JvmStatic
        fun startEditActivity(context: Context, feed: Feed) {
            FeedCache.getInstance().feeds.put(feed.id, feed)
            val intent = Intent(context, SubmitContentActivity::class.java)
                .putExtra("submit_action_type", "submit_action_type_edit")
                .putExtra("feed_item_id", feed.id)
                .putExtra("submit_content_type", feed.attributes.contentType)
            context.startActivity(intent)
        }
    }
}
