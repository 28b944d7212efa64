// Stand-in for the YouTube Android Player API (see YouTubeBaseActivity.java): the player and its callbacks.
package com.google.android.youtube.player;

public interface YouTubePlayer {

  /** What hands out players: the player view. */
  interface Provider {
    void initialize(String developerKey, OnInitializedListener listener);
  }

  interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  void addFullscreenControlFlag(int flag);

  void loadVideo(String videoId);
}
