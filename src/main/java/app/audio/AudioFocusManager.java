package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import logging.Logger;

/**
 * A class that manages audio focus.
 * <p/>
 * Instantiate it with a context, and request audio focus with
 * {@link #requestFocus()}.  Don't forget to pair it with a call to
 * {@link #abandonFocus()}.
 */

public class AudioFocusManager {

  /**
   * A focus change listener that will notify you of various changes in focus state.
   */
  public class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
      switch (focusChange) {
        case AudioManager.AUDIOFOCUS_LOSS:
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
          // Pause playback.
          pausePlayback();
          break;

        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
          // Lower the volume, keep playing.
          duckVolume();
          break;

        case AudioManager.AUDIOFOCUS_GAIN:
          // Resume playback.
          resumePlayback();
          break;
      }
    }
  }

  /**
   * An interface that will receive callback messages as focus changes, so
   * that you can pause, duck and resume your media player.
   */
  public interface FocusCallback {
    public void pause();

    public void resume();

    public void duck();
  }

  /**
   * A broadcast receiver that logs when audio becomes noisy, e.g. headphones are unplugged.
   */
  public class NoisyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      Logger.log("Audio became noisy - Pause Music");
    }
  }

  public Context context;
  public AudioManager audioManager;
  public NoisyReceiver noisyReceiver;
  public FocusChangeListener focusListener;
  public FocusCallback callback;


  public AudioFocusManager(Context context) {
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    focusListener = new FocusChangeListener();
    noisyReceiver = new NoisyReceiver();
  }

  /**
   * Register the receiver to trap headphones being unplugged.
   */
  public void registerNoisyReceiver() {
    IntentFilter intentFilter =
        new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    context.registerReceiver(noisyReceiver, intentFilter, "permission.ALLOW_BROADCAST", null);
  }

  /**
   * Unregister the receiver.
   */
  public void unregisterNoisyReceiver() {
    context.unregisterReceiver(noisyReceiver);
  }

  /**
   * Request audio focus.
   *
   * @return true if audio focus was granted.
   */
  @SuppressWarnings("deprecation")
  public boolean requestFocus() {
    // Request audio focus for playback
    int result = audioManager.requestAudioFocus(focusListener,
        // Use the music stream.
        AudioManager.STREAM_MUSIC,
        // Request permanent focus.
        AudioManager.AUDIOFOCUS_GAIN);

    return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
  }

  /**
   * Release audio focus.
   */
  public void abandonFocus() {
    audioManager.abandonAudioFocus(focusListener);
  }


  /**
   * Set the callback.
   *
   * @param callback the callback that will be notified of changes.
   */
  public void setCallback(FocusCallback callback) {
    this.callback = callback;
  }

  /**
   * Call the callback, to pause playback.
   */
  public final void pausePlayback() {
    if (callback != null) {
      callback.pause();
    }
  }

  /**
   * Call the callback, to resume playback.
   */
  public final void resumePlayback() {
    if (callback != null) {
      callback.resume();
    }
  }

  /**
   * Call the callback, to duck (lower) volume.
   */
  public final void duckVolume() {
    if (callback != null) {
      callback.duck();
    }
  }
}
