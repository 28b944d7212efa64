package com.weldatra.advodroid.feed;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A13: the "view all" list of a submission summary (the user's published posts), as its see-all opens it. */
@RunWith(RobolectricTestRunner.class)
public class ViewAllTest {

  @Before
  public void setUp() throws Exception {
    ShadowChoreographer.setPaused(true);
    StandInServer.start();
    HomeFeedTest.signIn("ada@weldatra.example", "advocate1");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void viewAllListsThePublishedPost() throws Exception {
    RecentActivityTest.seeAll(AppConstants.ContentAction.SUBMISSION_SUMMARY, AppConstants.ContentSource.PUBLISHED, 1);
  }
}
