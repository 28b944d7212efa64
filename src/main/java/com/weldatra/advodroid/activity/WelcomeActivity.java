/*
 * Shows a start URL in a WebView and turns a browser sign-on into an app login. onCreate clears
 * all cookies and restores the program from saved state or the intent. It then configures the
 * WebView, derives homeUrl, and loads the URL only if it lies under the program's root.
 * WelcomeWebViewClient arms ssoPending when navigation reaches the home or onboarding URL. The
 * next page start that finds a session cookie runs a repository chain on the IO scheduler, and
 * either outcome opens the authorization screen on the main thread. onDestroy disposes that chain.
 */
package com.weldatra.advodroid.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.core.SessionStore;

import app.injection.WelcomeHiltBase;

import app.di.login.ProgramsRepository;

import app.feature.NetworkUtils;


import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api.requests.AdminService;

import feature.ContentType;

import json.JsonUtils;

import media.MediaPathHelper;

import app.feature.UrlUtils;

import io.reactivex.rxjava3.core.Completable;

import schedulers.IoScheduler;

import mainthread.MainThreadScheduler;

import logging.Logger;

@AndroidEntryPoint
public class WelcomeActivity extends WelcomeHiltBase {

    /**
     * Carries the start URL, passes the caller's own EXTRA_TEXT along, and stores the program as
     * JSON under "program_payload", the key also read by onCreate and onNewIntent and written by
     * onSaveInstanceState.
     */
    public static Intent createIntent(Activity activity, String url, Program program) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getIntent().getStringExtra(Intent.EXTRA_TEXT));
        intent.putExtra("program_payload", JsonUtils.toJson(program));
        return intent;
    }

    @Inject
    public AdminService mAdminService;

    @Inject
    public ProgramsRepository mProgramsRepository;

    public WebView webView;
    public String url = null;
    public String homeUrl;
    /**
     * Set when navigation reaches the home or onboarding URL and cleared by the first page start
     * that finds a session cookie, so the login chain runs once per arming.
     */
    public AtomicBoolean ssoPending = new AtomicBoolean(false);

    /**
     * Holds the login subscription so onDestroy can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Program program;

    public final boolean isOnboardingUrl(String url) {
        boolean match = false;
        try {
            URL urlp = new URL(url);
            match = StringUtils.isEmpty(urlp.getPath()) || urlp.getPath().endsWith("/onboarding");
        } catch (MalformedURLException e) {
            Logger.warn("Malformed Url :%s", url);
        }
        return match;
    }

    public class WelcomeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean success = true;
            // The exit scheme closes the activity; an "error" query value is shown with braces
            // removed, so "{Denied}" becomes "Denied".
            if (url.contains("sc://exitview")) {
                String errorMsg = UrlUtils.getQueryParam(url, "error");
                if (StringUtils.isNotEmpty(errorMsg)) {
                    ToastUtils.showError(errorMsg.replace("{", "").replace("}", ""));
                }
                finish();
                return true;
            } else {
                // Records the latest target; onPageStarted reads cookies for this field rather
                // than for its own url argument.
                WelcomeActivity.this.url = url;
                boolean startExternal = UrlUtils.shouldOpenExternally(WelcomeActivity.this, url);

                if (WelcomeActivity.this.url.equals(WelcomeActivity.this.homeUrl) || isOnboardingUrl(WelcomeActivity.this.url)) {
                    ssoPending.set(true);
                }
                // Returns true, keeping the WebView from loading the URL, when UrlUtils says it
                // opens externally; otherwise the default decision applies.
                success = startExternal || super.shouldOverrideUrlLoading(view, url);
            }
            return success;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            {
                // Cookie code
                String cookieString = CookieManager.getInstance().getCookie(WelcomeActivity.this.url);
                // No cookies for the recorded URL means no session yet, so this page start does
                // nothing.
                if (TextUtils.isEmpty(cookieString)) {
                    return;
                }
                // Splits the cookie header on "; " and keeps the value of the last cookie whose
                // name starts with the session-id resource string; sessionId stays empty if none
                // match.
                String[] cookies = cookieString.split("; ", 0);
                String sessionId = "";
                for (String cookie : cookies) {
                    if (cookie.startsWith(getString(R.string.cookie_session_id))) {
                        sessionId = extractCookieValue(cookie);
                    }
                }
                // Continues only when a program id resolves, from the current program or the
                // stored default.
                if (!StringUtils.isNotEmpty(resolveProgramId())) {
                    return;
                }
                boolean shouldLoginOperation = ssoPending.get() && StringUtils.isNotEmpty(sessionId);
                if (shouldLoginOperation) {
                    // Cleared before the async chain starts, so further page starts during the
                    // same login don't launch it again.
                    ssoPending.set(false);
                    String finalSessionId = sessionId;
                    // Each step starts only after the previous one completes: save the program,
                    // mark it logged in, reload it, then log in with the session id. Any error
                    // skips the remaining steps and reaches onSsoFailure.
                    Completable task = mProgramsRepository.saveProgram(program)
                            .andThen(mProgramsRepository.setProgramLoggedIn(program.getIdentifier(), true))
                            .andThen(mProgramsRepository.loadProgram(program.getId(), program.getIdentifier()))
                            .andThen(mProgramsRepository.loginWithSession(sessionId));

                    // Work runs on the IO scheduler and both callbacks run on the main thread,
                    // where they start an activity and stop the WebView.
                    disposables.add(task.subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
                            .subscribe(() -> onSsoSuccess(finalSessionId, view), e -> onSsoFailure(view, e)
                            ));
                }
            }
        }

        /**
         * Stores the session id, the program's biometric flag and the "sso" login type, resets the
         * cache instance, opens the authorization screen and stops the page load.
         */
        private void onSsoSuccess(String finalSessionId, WebView view) {
            SessionStore.setSessionId(finalSessionId);
            SessionStore.setBiometricLoginEnabled(program.getBiometricLoginEnabled());
            SessionStore.setLoginType("sso");
            CacheManager.resetInstance();
            startActivity(AuthorizationActivity.createIntent(WelcomeActivity.this));
            view.stopLoading();
        }

        /**
         * The error is logged but the authorization screen still opens, as on success, without
         * storing a session.
         */
        private void onSsoFailure(WebView webView, Throwable e) {
            Logger.error(e);
            startActivity(AuthorizationActivity.createIntent(WelcomeActivity.this));
            webView.stopLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @TargetApi(21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }//end-class-WelcomeWebViewClient

    public void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WelcomeWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        String existingUarString = webView.getSettings().getUserAgentString();
        // Appends a space, the app name and a fixed version token to the WebView's default user
        // agent.
        String modifiedUserAgent = existingUarString + " " + getString(R.string.app_name) + "/4.7.0";
        webView.getSettings().setUserAgentString(modifiedUserAgent);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clearing every cookie first means a session cookie left from an earlier login cannot
        // trigger the sign-on chain on this visit.
        CookieManager.getInstance().removeAllCookies(null);
        setContentView(R.layout.activity_welcome);
        String payload = null;
        // A fresh launch reads the program from the intent; a recreated activity reads the copy
        // saved by onSaveInstanceState.
        if (bundle == null) {
            payload = getIntent().getStringExtra("program_payload");
        } else {
            payload = bundle.getString("program_payload");
        }
        if (StringUtils.isNotEmpty(payload)) {
            program = JsonUtils.fromJson(payload, Program.class);
        }
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        configureWebView();

        // A non-empty configured home URL takes precedence; otherwise UrlUtils derives it from the
        // start URL.
        homeUrl = getString(R.string.custom_home_url); // determine by config
        if (TextUtils.isEmpty(homeUrl)) {
            homeUrl = UrlUtils.stripWelcomePath(url);
        }

        findViewById(R.id.loading).setVisibility(View.GONE);
        loadStartUrl();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending login chain so its callbacks don't run after the activity is
        // destroyed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the program only when it carries a payload, but always replaces
        // the URL before reloading.
        String payload = intent.getStringExtra("program_payload");
        if (StringUtils.isNotEmpty(payload)) {
            program = JsonUtils.fromJson(payload, Program.class);
        }
        url = intent.getStringExtra("url");
        loadStartUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkUtils.checkConnection(WelcomeActivity.this, true, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (program != null) {
            outState.putString("program_payload", JsonUtils.toJson(program));
        }
        super.onSaveInstanceState(outState);
    }

    public final String resolveProgramId() {
        // Falls back to the stored default when no program was supplied.
        return program != null ? program.getId() : SessionStore.getDefaultProgramId();
    }

    public final String extractCookieValue(String cookie) {
        // Keeps everything after the first "=" and drops semicolons, so "name=abc=1;" yields
        // "abc=1".
        return cookie.split("=", 2)[1].replace(";", "");
    }

    public final void loadStartUrl() {
        // Shows the settings error and closes when the URL or program is missing or the URL is not
        // under the program's root URL.
        if (url == null || program == null || !MediaPathHelper.isSameRoot(program.getRootUrl(), url)) {
            ToastUtils.show(this, getString(R.string.login_error_screen_settings), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        Map<String, String> headers = ContentType.getHeaders(this);
        // The headers from ContentType get a Referer equal to the URL being loaded.
        headers.put("Referer", url);
        webView.loadUrl(url, headers);
    }
}//end-class-WelcomeActivity
