// Stand-in for the YouTube Android Player API (see YouTubeBaseActivity.java): the view that would show the player.
// The YouTube service is not on this host, so initialize() reports the failure to the listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

  public YouTubePlayerView(Context context) {
    super(context);
  }

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
    post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
  }
}
