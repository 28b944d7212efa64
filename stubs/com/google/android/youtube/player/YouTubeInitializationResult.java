// Stand-in for the YouTube Android Player API (see YouTubeBaseActivity.java): why a player could not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
  /** The YouTube service that plays the video is not on this device. */
  SERVICE_MISSING;

  /** The user cannot install the missing service from here. */
  public boolean isUserRecoverableError() {
    return false;
  }

  public Dialog getErrorDialog(Activity activity, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("The YouTube player is not available on this device.")
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
