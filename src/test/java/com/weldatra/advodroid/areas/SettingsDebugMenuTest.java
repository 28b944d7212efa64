package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.CheckBox;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.feature.StorageUtils;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.util.debug.DebugSettingsActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import timber.log.Timber;

/**
 * Ten taps on Settings' version row with the media muted, then a shake, open the debug menu; log recording
 * turned on there writes the app's log to the file its "Share log file" sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDebugMenuTest extends SignedInTest {

  @Before
  public void programStored() throws Exception {
    MenuTest.programLoaded();
  }

  @Test
  public void versionTapsAndAShakeOpenTheDebugMenuWhoseRecordedLogIsShared() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent debug;
    try (ActivityController<MainActivity> main = SettingsFromMenu.menuTab();
        ActivityController<SCPreferencesFragmentActivity> screen = SettingsFromMenu.open(main)) {
      Context context = screen.get();
      ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
      SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER); // the device's
      shadowOf(sensors).addSensor(accelerometer);
      Preference version = SettingsFromMenu.row(screen, "app_version");
      for (int i = 0; i < 10; i++) version.performClick();
      assertEquals(null, shadowOf(app).getNextStartedActivity());
      for (int i = 0; i < 6; i++) { // a shake: 0.3 s of strong acceleration
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 0, 0})
            .setTimestamp(1_000_000_000L + i * 60_000_000L).build());
      }
      debug = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(DebugSettingsActivity.class.getName(), debug.getComponent().getClassName());

    try (ActivityController<DebugSettingsActivity> menu = Robolectric.buildActivity(DebugSettingsActivity.class, debug)
        .setup()) {
      CheckBox recording = menu.get().findViewById(com.weldatra.advodroid.R.id.logRecordingCheckBox);
      assertFalse(recording.isChecked());
      menu.get().findViewById(com.weldatra.advodroid.R.id.logRecordingText).performClick();
      assertTrue(recording.isChecked());
      assertTrue(SessionStore.getBoolean("log_recording_enabled"));

      Timber.i("Settings debug line"); // a line the app logs (it logs through Timber)
      File log = new File(StorageUtils.getStorageDir(app), "logs.txt");
      assertTrue("written", StandInServer.await(() -> log.exists() && read(log).contains("Settings debug line")));

      menu.get().findViewById(com.weldatra.advodroid.R.id.shareLogFile).performClick();
      Intent chooser = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, share.getAction());
      Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM); // the recorded file, through the app's file provider
      assertEquals("content://com.weldatra.cgdb.android.googleplay.fileprovider/logs/logs.txt", stream.toString());
      try (InputStream in = app.getContentResolver().openInputStream(stream)) { // as the receiving app reads it
        assertTrue(new String(in.readAllBytes()).contains("[I] TAG[null] Settings debug line"));
      }
    }
  }

  private static String read(File f) {
    try {
      return new String(Files.readAllBytes(f.toPath()));
    } catch (java.io.IOException e) {
      return "";
    }
  }
}
