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

/**
 * MainActivity's Assistant tab: a service opens its own page, a to-do is approved from the inbox, a notification opens
 * alone, and from the Explore tab's quick actions a poll is answered, a channel's quick links listed and a resource opened.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTabTest extends AssistantTabBase {

  @Test
  public void aServiceOpensItsOwnPage() throws Exception {
    View explore = tab(1, "Share the latest news");
    assertTrue("the apps card's title: " + dump(explore), MenuTest.frames(() -> shows(explore, "Services")));
    click(explore, "Share the latest news");
    Activity service = follow();
    assertTrue("the service's page: " + dump(service), MenuTest.frames(() -> shows(root(service), "Share the latest news")
        && !shows(root(service), "Post to a channel")));
  }

  @Test
  public void aToDoIsApprovedFromTheInbox() throws Exception {
    View inbox = tab(0, "Dee's post waits for your approval.");
    click(inbox, "Dee's post waits for your approval.");
    Activity todos = follow();
    assertEquals(AssistantContentActivity.class, todos.getClass());
    assertTrue("to-do listed: " + dump(todos), MenuTest.frames(() -> shows(root(todos), "Approve Dee's post")));
    described(root(todos), "Approve").performClick();
    assertTrue("approved card: " + dump(todos), MenuTest.frames(() -> shows(root(todos), "You approved this.")
        && described(root(todos), "Approve") == null));
    assertTrue("approved at the stand-in", StandInServer.get("/todos").contains("You approved this."));
    described(root(todos), "").performClick(); // the decided card's icons, now without their options
    assertTrue("still approved: " + dump(todos), MenuTest.frames(() -> shows(root(todos), "You approved this.")));
  }

  @Test
  public void aNotificationOpensAlone() throws Exception {
    View notifications = tab(2, "New in Company news");
    tap(notifications, "New in Company news");
    Activity notification = follow();
    assertEquals(AssistantContentActivity.class, notification.getClass());
    assertTrue("that notification alone: " + dump(notification), MenuTest.frames(() -> shows(root(notification), "New in Company news")
        && !shows(root(notification), "Your post travels")));
  }

  @Test
  public void aPollIsAnswered() throws Exception {
    View explore = tab(1, "Polls");
    click(explore, "Polls");
    Activity polls = follow();
    assertTrue("poll listed: " + dump(polls), MenuTest.frames(() -> shows(root(polls), "Safety week")));
    click(root(polls), "Safety week");
    assertTrue("vote enabled: " + dump(polls), MenuTest.frames(() -> find(root(polls), "Submit") != null && find(root(polls), "Submit").isEnabled()));
    find(root(polls), "Submit").performClick();
    assertTrue("the answer shown: " + dump(polls), MenuTest.frames(() -> shows(root(polls), "You answered: Safety week")
        && find(root(polls), "Submit") == null));
    assertTrue("vote recorded at the stand-in", StandInServer.get("/polls/answered").contains("You answered: Safety week"));
  }

  @Test
  public void aChannelsQuickLinksAreListed() throws Exception {
    View explore = tab(1, "Quick links");
    click(explore, "Quick links");
    Activity links = follow();
    assertTrue("the channel's links: " + dump(links), MenuTest.frames(() -> shows(root(links), "Newsroom handbook")
        && !shows(root(links), "Events calendar")));
    tap(root(links), "Newsroom handbook");
    Intent link = next();
    assertEquals(DeeplinkHandler.class.getName(), link.getComponent().getClassName());
    assertTrue(link.getData().toString(), link.getData().toString().startsWith("sc://contents/1001"));
  }

  @Test
  public void aResourceOpensItsPost() throws Exception {
    View explore = tab(1, "Resources");
    click(explore, "Resources");
    Activity resources = follow();
    assertTrue("resources listed: " + dump(resources), MenuTest.frames(() -> shows(root(resources), "WeldaTra opens a new plant")));
    click(root(resources), "WeldaTra opens a new plant");
    Intent post = next();
    assertEquals(DeeplinkHandler.class.getName(), post.getComponent().getClassName());
    assertTrue(post.getData().toString(), post.getData().toString().startsWith("sc://contents/1001"));
  }
}
