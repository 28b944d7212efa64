package com.weldatra.advodroid.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.core.SessionStore
import app.feature.UrlUtils
import com.weldatra.cgdb.android.googleplay.R
import java.util.Locale

/**
 * Shows a web page, or an HTML text, under a toolbar that carries the page's title and host and a close button.
 * Subclasses set their own layout before [onCreate] and load their content in [loadContent]; web pages that ask
 * for a file get the picker, and full-screen video shows over the screen.
 */
open class WebViewActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /** The activity's Hilt component, whose view-model factories give the viewers their Hilt view models. */
    private val components by lazy { ActivityComponentManager(this) }

    override fun componentManager() = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var webView: WebView
    lateinit var toolbar: Toolbar
    var sessionId: String? = null
    var position: String? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fullScreenView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    open val toolbarTitle: String
        get() = intent.getStringExtra(EXTRA_TITLE) ?: ""

    open val hostName: String
        get() = if (intent.getBooleanExtra(EXTRA_SHOW_HOST, false)) {
            intent.getStringExtra(EXTRA_URL)?.let { Uri.parse(it).host } ?: ""
        } else {
            ""
        }

    /** Request code of the file picker that a page opens. */
    open val requestCode: Int
        get() = REQUEST_CODE_FILE_CHOOSER

    open val closeIcon: Int
        get() = R.drawable.close

    open fun getWebViewId(): Int = R.id.webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (findViewById<View>(getWebViewId()) == null) {
            setContentView(R.layout.activity_webview)
        }
        sessionId = SessionStore.getSessionId()
        position = intent.getStringExtra("position")

        title = toolbarTitle // the action bar shows the activity's title once created
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        toolbar.title = toolbarTitle
        toolbar.subtitle = hostName
        toolbar.setNavigationIcon(closeIcon)
        toolbar.setNavigationOnClickListener { finish() }

        webView = findViewById<WebView>(getWebViewId())!!
        setupWebView()
        loadContent()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                this@WebViewActivity.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                this@WebViewActivity.filePathCallback = filePathCallback
                startActivityForResult(fileChooserParams.createIntent(), requestCode)
                return true
            }
        }
    }

    /** Web pages open in the web view; other links (mail, phone, app links) in the app that handles them. */
    open fun createWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return UrlUtils.handleUrl(this@WebViewActivity, url)
        }
    }

    /** Loads the intent's HTML text, or its url (with the session when the intent asks for it). */
    open fun loadContent() {
        val html = intent.getStringExtra(EXTRA_HTML)
        val url = UrlUtils.buildContentUrl(intent.getStringExtra(EXTRA_URL))
        if (!html.isNullOrBlank()) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else if (url != null) {
            if (intent.getBooleanExtra(EXTRA_WITH_SESSION, false)) {
                webView.loadUrl(url, sessionHeaders())
            } else {
                webView.loadUrl(url)
            }
        } else {
            finish()
        }
    }

    /** The headers that sign a request in with the current session. */
    fun sessionHeaders(): Map<String, String> =
        mapOf("Authorization" to "WeldaTraAuth sessionId=\"$sessionId\"") + defaultHeaders()

    /** The headers of every request: the user's locale. */
    fun defaultHeaders(): Map<String, String> = mapOf("X-SC-Locale" to Locale.getDefault().toString())

    /** Shows a page's full-screen view (a video) over the screen. */
    open fun onShowCustomView(videoView: View, callback: WebChromeClient.CustomViewCallback) {
        fullScreenView = videoView
        customViewCallback = callback
        (window.decorView as FrameLayout).addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    open fun hideCustomView() {
        fullScreenView?.let { (window.decorView as FrameLayout).removeView(it) }
        fullScreenView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && filePathCallback != null) {
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fullScreenView != null) {
            hideCustomView()
        } else if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_HTML = "extra_html"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_WITH_SESSION = "extra_with_session"
        const val EXTRA_SHOW_HOST = "extra_show_host"
        private const val REQUEST_CODE_FILE_CHOOSER = 1001

        /** The page at [url] or the [html] text under [title]; [withSession] signs the request in. */
        @JvmStatic
        fun newIntent(context: Context?, title: String?, html: String?, url: String?, withSession: Boolean): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_HTML, html)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_WITH_SESSION, withSession)
            return intent
        }

        /** See [newIntent]. */
        @JvmStatic
        fun createIntent(context: Context?, title: String?, html: String?, url: String?, withSession: Boolean): Intent =
            newIntent(context, title, html, url, withSession)

        /** A link: as [newIntent], with the page's host under the title when [showHost] is set. */
        @JvmStatic
        fun newLinkIntent(
            context: Context?,
            title: String?,
            html: String?,
            url: String?,
            withSession: Boolean,
            showHost: Boolean
        ): Intent = newIntent(context, title, html, url, withSession).putExtra(EXTRA_SHOW_HOST, showHost)
    }
}
