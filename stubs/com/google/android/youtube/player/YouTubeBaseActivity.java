// Stand-in for the YouTube Android Player API (a jar Google never published to a registry): the activity that
// hosts a YouTubePlayerView. Here it is a plain Activity; the player view reports that it cannot play.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
