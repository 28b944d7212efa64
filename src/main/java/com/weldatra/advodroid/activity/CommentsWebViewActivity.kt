package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import app.feature.UrlUtils
import app.injection.CommentsWebViewHiltBase
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R
import jobqueue.ApiJobManagerHandler
import javax.inject.Inject

/**
 * Shows the comments of a post (or one comment and its replies) from the program's web site, signed in with the
 * session. Opened from a post's comment button and from `sc://contents/{feed_item_id}/comments` links.
 */
class CommentsWebViewActivity : CommentsWebViewHiltBase() {

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mCacheManager: CacheManager

    override val toolbarTitle: String
        get() = getString(R.string.comments)

    override val hostName: String
        get() = ""

    override fun loadContent() {
        val feedItemId = intent.getStringExtra(EXTRA_FEED_ITEM_ID)
        if (feedItemId.isNullOrBlank()) {
            finish()
            return
        }
        val path = StringBuilder("/contents/").append(feedItemId).append("/comments")
        val commentId = intent.getStringExtra(EXTRA_COMMENT_ID)
        if (!commentId.isNullOrBlank()) {
            path.append('/').append(commentId)
            val replyId = intent.getStringExtra(EXTRA_REPLY_ID)
            if (!replyId.isNullOrBlank()) {
                path.append("/replies/").append(replyId)
            }
        }
        val url = UrlUtils.buildContentUrl(mCacheManager.programDataCacheManager.rootUrl.trimEnd('/') + path)
        if (url == null) {
            finish()
        } else {
            webView.loadUrl(url, sessionHeaders())
        }
    }

    companion object {
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_FEED_ITEM_ID = "feed_item_id"
        const val EXTRA_COMMENT_ID = "comment_id"
        const val EXTRA_REPLY_ID = "reply_id"

        @JvmStatic
        fun createIntent(
            context: Context?,
            contentId: String?,
            feedItemId: String?,
            commentId: String?,
            replyId: String?,
            location: String?,
            position: String?
        ): Intent {
            val intent = Intent(context, CommentsWebViewActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_ID, contentId)
            intent.putExtra(EXTRA_FEED_ITEM_ID, feedItemId)
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            intent.putExtra(EXTRA_REPLY_ID, replyId)
            intent.putExtra("location", location)
            intent.putExtra("position", position)
            return intent
        }

        /** See [createIntent]. */
        @JvmStatic
        fun newIntent(
            context: Context?,
            contentId: String?,
            feedItemId: String?,
            commentId: String?,
            replyId: String?,
            location: String?,
            position: String?
        ): Intent = createIntent(context, contentId, feedItemId, commentId, replyId, location, position)
    }
}
