package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.databinding.ChannelCardBinding;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import zenmelin.ZenmeLinFragment;

/** A channel's page, opened from its card in the channel list, shows the channel and its posts. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPageTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    MenuTest.programLoaded();
    ShadowChoreographer.setPaused(true); // frames as a device runs them (the feed's spinners loop)
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void aChannelCardOpensThePageWithTheChannelsPosts() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    Intent open;
    try (ActivityController<ExploreActivity> explore = Robolectric.buildActivity(ExploreActivity.class).setup()) {
      RecyclerView list = explore.get().findViewById(R.id.explore_feed);
      ChannelCardBinding[] card = new ChannelCardBinding[1];
      assertTrue("channel card shown", MenuTest.frames(() -> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
          ChannelCardBinding b = DataBindingUtil.findBinding(list.getChildAt(i));
          if (b != null && b.userViewModel != null && "1".equals(b.userViewModel.getSolsaRel().getId())) card[0] = b;
        }
        return card[0] != null;
      }));
      card[0].container.performClick();
      open = shadowOf(explore.get()).getNextStartedActivity();
    }
    assertEquals(ZenmeLinActivity.class.getName(), open.getComponent().getClassName());
    try (ActivityController<ZenmeLinActivity> page = Robolectric.buildActivity(ZenmeLinActivity.class, open).setup()) {
      assertTrue("page open", !page.get().isFinishing());
      assertTrue("the channel's name as title", MenuTest.frames(() -> "Company news".contentEquals(String.valueOf(page.get().getTitle()))));
      assertTrue("the channel's posts shown", MenuTest.frames(() -> {
        Fragment body = page.get().getSupportFragmentManager().findFragmentById(R.id.body);
        RecyclerView posts = body instanceof ZenmeLinFragment ? ((ZenmeLinFragment) body).getRecyclerView() : null;
        return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3;
      }));
    }
  }

  @Test
  public void aChannelNotAmongTheStoredChannelsFinishesThePage() throws Exception {
    WeldaTraApplication app = ApplicationProvider.getApplicationContext();
    try (ActivityController<ZenmeLinActivity> page = Robolectric.buildActivity(ZenmeLinActivity.class,
        ZenmeLinActivity.Companion.createIntent(app, "99", null)).setup()) {
      assertTrue("page finished", MenuTest.frames(() -> page.get().isFinishing()));
    }
  }
}
