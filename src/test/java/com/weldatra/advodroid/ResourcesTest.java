package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources load under Robolectric and the first commit's code reads them through its R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  @Test
  public void eventMessageResolvesInTheAppResources() {
    Context context = ApplicationProvider.getApplicationContext();
    PostNotPublishedEvent event = new PostNotPublishedEvent();
    assertEquals("Post not yet published", context.getString(event.getMessageResId()));
  }

  @Test
  public void moduleRClassesShareTheAppIds() {
    int app = com.weldatra.cgdb.android.googleplay.R.string.post_not_yet_published;
    assertEquals(app, com.weldatra.advodroid.R.string.post_not_yet_published);
    assertEquals(app, com.weldatra.advodroid.mediaPicker.R.string.post_not_yet_published);
    assertEquals(app, com.weldatra.advodroid.videotrimmer.R.string.post_not_yet_published);
  }
}
