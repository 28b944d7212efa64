/*
 * Abstract binding for a web view screen. It stores an app bar, a ComposeView, a container, a
 * coordinator layout, a WebView, a spacer and a NestedWebView, and only the app bar is declared
 * non-null. The constructor passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.customviews.NestedWebView;

public abstract class WebViewScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout mAppBar;
    @Nullable
    public final ComposeView mComposeView;
    @Nullable
    public final RelativeLayout mContainer;
    @Nullable
    public final CoordinatorLayout mCoordinator;
    @Nullable
    public final WebView mWebView;
    @Nullable
    public final View mSpacer;
    @Nullable
    public final NestedWebView mNestedWebView;


    /**
     * The inner container, progress bar and web view container are accepted but not stored, so
     * they can't be reached through this binding. The other seven views are stored under the same
     * names.
     */
    public WebViewScreenBinding(@Nullable Object bindingComponent, @NonNull View root,
                                   int localFieldCount, @NonNull AppBarLayout mAppBar,
                                   @Nullable ComposeView mComposeView, @Nullable RelativeLayout mContainer,
                                   @Nullable LinearLayout mInnerContainer, @Nullable CoordinatorLayout mCoordinator,
                                   @Nullable ProgressBar mProgress, @Nullable LinearLayout mWebViewContainer,
                                   @Nullable WebView mWebView, @Nullable View mSpacer,
                                   @Nullable NestedWebView mNestedWebView) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mComposeView = mComposeView;
        this.mContainer = mContainer;
        this.mCoordinator = mCoordinator;
        this.mWebView = mWebView;
        this.mSpacer = mSpacer;
        this.mNestedWebView = mNestedWebView;
    }
}
