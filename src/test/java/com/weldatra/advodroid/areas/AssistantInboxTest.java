package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.feature.assistant.AssistantLandingFragment;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The Assistant tab's inbox (AssistantInboxFragment): an item swiped away is dismissed at the server and leaves the inbox. */
@RunWith(RobolectricTestRunner.class)
public class AssistantInboxTest extends AssistantTabBase {

  @Test
  public void anInboxItemSwipedAwayLeavesTheInbox() throws Exception {
    View inbox = tab(0, "Start by sharing a post.");
    swipe(ancestor(find(inbox, "Start by sharing a post."), SwipeLayout.class));
    assertTrue("dismissed at the stand-in", MenuTest.frames(() -> !StandInServer.get("/inbox").contains("Start by sharing a post.")));
    assertTrue("gone from the inbox: " + dump(inbox), MenuTest.frames(() -> !shows(inbox, "Start by sharing a post.")
        && shows(inbox, "Dee's post waits for your approval.")));
  }
}
