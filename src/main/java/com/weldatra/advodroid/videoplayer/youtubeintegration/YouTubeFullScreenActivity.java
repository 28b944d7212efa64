/*
 * Plays one YouTube video full screen. createIntent packs the video id and feed context into
 * extras, and onCreate hides the status and action bars, reads the id and starts player
 * initialization with this activity as listener. On success the video loads unless the player
 * restored its state. A recoverable failure shows an error dialog whose result re-runs
 * initialization in onActivityResult, and any other failure opens the feed in a web view built
 * from the remaining extras. Back press adds a slide-down exit animation.
 */
package com.weldatra.advodroid.videoplayer.youtubeintegration;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import app.databinding.YouTubePlayerBinding;

public class YouTubeFullScreenActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public YouTubePlayerBinding binding;
    /**
     * Stays empty if the launching Intent has no extras; if extras exist but lack youtube_id,
     * Bundle.getString returns null and replaces it.
     */
    public String youtubeId = "";

    /**
     * Every value is stored as a String extra under a fixed key. Only youtube_id is read at
     * startup, and openFeedWebView reads the other keys back, so the key names must match there.
     */
    public static Intent createIntent(Context context, String youtubeId, String feedId, String channelId, String profileId, String position, String location, String extraHtml, String extraTitle, String extraUrl) {
        Intent intent = new Intent(context, YouTubeFullScreenActivity.class);
        intent.putExtra("youtube_id", youtubeId);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("extra_html", extraHtml);
        intent.putExtra("extra_title", extraTitle);
        intent.putExtra("extra_url", extraUrl);
        return intent;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hide the status bar
        getWindow().getDecorView().setSystemUiVisibility(4);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The binding is kept in a field because onActivityResult reuses its player view to retry
        // initialization.
        this.binding = (YouTubePlayerBinding) DataBindingUtil.setContentView(this, R.layout.youtube_full_screen_activity);
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.youtubeId = getIntent().getExtras().getString("youtube_id");
        }
        // Initialization is asynchronous, and its outcome arrives in onInitializationSuccess or
        // onInitializationFailure.
        this.binding.youTubePlayerView.initialize(getString(R.string.youtube_api_key), this);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 comes from the recoverable error dialog; retry initialization
        if (requestCode == 1) {
            this.binding.youTubePlayerView.initialize(getApplication().getString(R.string.youtube_api_key), this);
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the slide-down transition replaces the default
        // exit animation.
        finishWithSlideDown();
    }

    public final void finishWithSlideDown() {
        // An enter animation of 0 means none for the screen that reappears, so only the exiting
        // screen slides down.
        overridePendingTransition(0, R.anim.slide_down);
        ViewUtils.onActivityExit(this);
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.OnInitializedListener
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // Request code 1 ties the dialog's result to the retry in onActivityResult.
            youTubeInitializationResult.getErrorDialog(this, 1).show();
        } else {
            openFeedWebView();
        }
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.OnInitializedListener
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.addFullscreenControlFlag(2);
        // When wasRestored is true the player resumes its earlier video, so loading it again would
        // restart playback.
        if (!wasRestored) {
            youTubePlayer.loadVideo(this.youtubeId);
        }
    }

    public final void openFeedWebView() {
        // Each extra is read from the launching Intent, and a missing key is passed on as null.
        startActivity(FeedWebViewActivity.newIntent(this, getIntent().getStringExtra("feed_id"), getIntent().getStringExtra("channel_id"), getIntent().getStringExtra("profile_id"), getIntent().getStringExtra("position"), getIntent().getStringExtra("location"), getIntent().getStringExtra("extra_html"), getIntent().getStringExtra("extra_title"), getIntent().getStringExtra("extra_url")));
    }
}
