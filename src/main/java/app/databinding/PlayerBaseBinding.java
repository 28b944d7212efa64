/*
 * Abstract data-binding base for a video player screen. It exposes the StyledPlayerView, a
 * ComposeView, a progress bar, retry and skip buttons, and their enclosing layouts. Concrete
 * subclasses must implement setViewModel, which takes a LoadingController of the same type as the
 * public mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import loading.LoadingController;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  
  public final ComposeView composeView;

  public final LinearLayout container;

  public final RelativeLayout controlsLayout;

  public final ProgressBar progressBar;

  public final StyledPlayerView playerView;

  public final Button retryButton;

  public final Button skipButton;

  public LoadingController mViewModel;

  /**
   * Arguments are positional, and their order differs from the field order: the ComposeView comes
   * first, then container, progressBar, the player view, retryButton, controlsLayout and
   * skipButton. The player view arrives as videoPlayer and is stored as playerView.
   */
  public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LinearLayout container, ProgressBar progressBar,
      StyledPlayerView videoPlayer, Button retryButton, RelativeLayout controlsLayout,
      Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
    this.progressBar = progressBar;
    this.playerView = videoPlayer;
    this.retryButton = retryButton;
    this.controlsLayout = controlsLayout;
    this.skipButton = skipButton;
  }

  public abstract void setViewModel(LoadingController viewModel);
}
