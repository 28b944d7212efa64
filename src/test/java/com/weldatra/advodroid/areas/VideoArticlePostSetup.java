package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.feature.EventThrottle;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.dataprovider.LocalDataTest;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The posting tests' setup: the seed member signed in with the program stored, and the composer's Post through the channel picker. */
abstract class VideoArticlePostSetup extends SignedInTest {

  @Before
  public void storeProgram() throws Exception {
    // the program the member signed in to, stored and marked logged in as the login flow leaves it
    MenuTest.programLoaded();
    AppState.setProgramLoggedIn(true);
    // the caches as the app's start (WeldaTraApplication.onCreate) leaves them with the program stored
    SignIn.component().cacheManagerProvider.get().clearAll();
  }

  /** Post: the channel picker opens, its first channel is ticked, then Post again sends the submission. */
  static SubmitContentEvent post(SubmitContentActivity composer) throws Exception {
    assertTrue("channels loaded", StandInServer.await(() -> !SignIn.component().channelCacheProvider.get().getChannels().isEmpty()));
    composer.findViewById(R.id.content_post).performClick();
    ShadowActivity.IntentForResult pick = nextForResult(composer);
    Intent picked;
    try (ActivityController<ChannelsSelectionActivity> picker = Robolectric.buildActivity(ChannelsSelectionActivity.class, pick.intent).setup()) {
      RecyclerView list = picker.get().findViewById(R.id.channels_list);
      assertTrue("a channel listed", StandInServer.await(() -> list.getChildCount() > 0));
      list.getChildAt(0).performClick();
      picker.get().findViewById(R.id.done_button).performClick();
      picked = shadowOf(picker.get()).getResultIntent();
    }
    shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    assertTrue("channels shown", StandInServer.await(() -> channelsShown(composer)));
    assertTrue("profile loaded", StandInServer.await(() -> SignIn.component().cacheManagerProvider.get().getUserData() != null));
    LocalDataTest.SubmitListener listener = new LocalDataTest.SubmitListener();
    EventBus.getDefault().register(listener);
    try {
      MenuTest.pastTheTapGuard(EventThrottle.eventOne); // the rich editor's opening was the composer's last guarded tap
      composer.findViewById(R.id.content_post).performClick();
      // a draft the editor kept is discarded first (DISCARD_IN_PROGRESS), then the job reports
      assertTrue("submitted", StandInServer.await(() -> outcome(listener) != null));
      return outcome(listener);
    } finally {
      EventBus.getDefault().unregister(listener);
    }
  }

  private static SubmitContentEvent outcome(LocalDataTest.SubmitListener listener) {
    for (SubmitContentEvent e : listener.events) {
      if (e.getStatus() != SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS) return e;
    }
    return null;
  }

  /**
   * The composer names the picked channels after "Send to" once it has matched them (on the io thread): until then its
   * Post opens the channel picker again.
   */
  static boolean channelsShown(Activity composer) {
    TextView recipients = composer.findViewById(R.id.content_channels_text);
    return recipients.getText().toString().startsWith(composer.getString(R.string.send_to) + " ");
  }

  static ShadowActivity.IntentForResult nextForResult(Activity activity) {
    ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
    while (next != null && next.requestCode < 0) next = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull("an activity is started for its result", next);
    return next;
  }
}
