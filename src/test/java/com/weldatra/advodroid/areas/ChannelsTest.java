package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.explore.ExploreActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.weldatra.cgdb.android.googleplay.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The channel catalogue of ExploreActivity, and following a channel from its card. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest extends SignedInTest {

  @Test
  public void exploreListsTheChannelsAndACardClickFollowsOne() throws Exception {
    try (ActivityController<ExploreActivity> explore = Robolectric.buildActivity(ExploreActivity.class).setup()) {
      RecyclerView list = explore.get().findViewById(R.id.explore_feed);
      assertTrue("channels shown", StandInServer.await(() -> list.getAdapter().getItemCount() == 3));
      app.explore.di.ExploreCardAdapter adapter = (app.explore.di.ExploreCardAdapter) list.getAdapter();
      content.channel.ui.ChannelViewModel careers = null;
      for (content.channel.ui.ChannelViewModel m : adapter.getCurrentList()) {
        if ("3".equals(m.getSolsaRel().getId())) careers = m;
      }
      assertFalse(careers.getSolsaRel().getIsFollowingChannel());
      explore.get().onCardClick(list, careers);
      assertTrue("the stand-in has the follow", StandInServer.await(() -> StandInServer.following("3")));
    }
  }
}
