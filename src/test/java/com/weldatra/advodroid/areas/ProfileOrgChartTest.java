package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The org chart of a member (sc://org_chart/{user_id}): their manager, themselves and their reports. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOrgChartTest extends SignedInTest {

  @Test
  public void orgChartLinkShowsTheManagerAndTheReports() throws Exception {
    ImagePostTest.loggedIntoProgram();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://org_chart/501?program=101&program_slug=advocates&org_slug=weldatra"));
    Intent chart;
    try (ActivityController<DeeplinkHandler> handler = Robolectric.buildActivity(DeeplinkHandler.class, link).setup()) {
      chart = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }
    assertEquals(OrgChartActivity.class.getName(), chart.getComponent().getClassName());
    try (ActivityController<OrgChartActivity> screen = Robolectric.buildActivity(OrgChartActivity.class, chart).setup()) {
      RecyclerView list = screen.get().getBinding().recyclerView;
      assertTrue("members listed", StandInServer.await(() -> list.getAdapter().getItemCount() == 3));
      List<String> ids = new ArrayList<>();
      screen.get().mPagedAdapter.getCurrentList().forEach(m -> ids.add(m.getId()));
      assertEquals(List.of("502", "501", "503"), ids); // Bo the manager, Ada, Dee her report
      list.measure(0, 0);
      list.layout(0, 0, 1000, 2000);
      list.getChildAt(0).performClick(); // Bo's row opens his profile
      Intent bo = shadowOf(screen.get()).getNextStartedActivity();
      assertEquals(DeeplinkHandler.class.getName(), bo.getComponent().getClassName());
      assertEquals("sc://profile/502", bo.getData().toString());
    }
  }
}
