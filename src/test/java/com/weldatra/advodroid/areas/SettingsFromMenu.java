package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;
import app.settings.MainMenuFragment;
import app.settings.MenuFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsItem;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Settings as the member opens it: MainActivity's Menu tab, then its Settings row (MenuFragment.openSettings). */
public final class SettingsFromMenu {

  private SettingsFromMenu() {}

  /** MainActivity on the Menu tab, its menu shown. */
  static ActivityController<MainActivity> menuTab() throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    ShadowChoreographer.setPaused(true); // MainActivity's spinners: see MenuTest
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.IntentFactory.createIntentForTab(app, "menu")).setup();
    assertTrue("menu shown", MenuTest.frames(() -> menu(main) != null));
    return main;
  }

  /** Taps the menu's Settings row and starts the screen it opens. */
  static ActivityController<SCPreferencesFragmentActivity> open(ActivityController<MainActivity> main)
      throws InterruptedException {
    Intent settings = tap(main, R.string.settings);
    assertEquals(SCPreferencesFragmentActivity.class.getName(), settings.getComponent().getClassName());
    return Robolectric.buildActivity(SCPreferencesFragmentActivity.class, settings).setup();
  }

  /** Taps the menu's row of the title once the menu shows it; the screen it starts. */
  public static Intent tap(ActivityController<MainActivity> main, int title) throws InterruptedException {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    AtomicReference<SettingsItem> row = new AtomicReference<>();
    assertTrue("row shown", MenuTest.frames(() -> {
      for (List<SettingsItem> section : menu(main).viewModel.getSettingsState().getValue().getSections().values()) {
        for (SettingsItem item : section) {
          if (item.getTitleResource() == title && item.isVisible()) row.set(item);
        }
      }
      return row.get() != null;
    }));
    row.get().getOnClick().invoke();
    Intent started = null;
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started = next;
    return started;
  }

  /** The Settings row of the key (preferences.xml), or null when the screen left it out. */
  static Preference row(ActivityController<SCPreferencesFragmentActivity> screen, String key) {
    return ((SettingsFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.root_container))
        .findPreference(key);
  }

  private static MenuFragment menu(ActivityController<MainActivity> main) {
    AtomicReference<MenuFragment> menu = new AtomicReference<>();
    for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
      if (tab instanceof MainMenuFragment) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
          if (f instanceof MenuFragment) menu.set((MenuFragment) f);
        }
      }
    }
    return menu.get();
  }
}
