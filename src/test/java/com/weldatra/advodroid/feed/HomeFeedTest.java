package com.weldatra.advodroid.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import app.feed.cards.CardModel;
import app.prefs.AppState;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel;
import com.weldatra.advodroid.api.model.FeedFilter;
import conversion.ModelConverter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed as BaseFeedFragment loads it, for a user signed in through the app's login request. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

  static DaggerAppComponent.SingletonCImpl di() {
    return (DaggerAppComponent.SingletonCImpl) WeldaTraApplication.getAppEntryPoint();
  }

  /** The login flow's step: the program is chosen, its login endpoint answers a session, which the app stores. */
  static void signIn(String email, String password) throws InterruptedException {
    AppState.setProgramId("101");
    AppState.setProgramIdSlug("101advocates");
    di().authRequestsProvider.get().submitSubmission(null, "101", email, password, true,
        "v1/authentications/login", r -> SessionStore.setSessionId(r.getData().getSessionId()), null);
    assertTrue(StandInServer.await(SessionStore::isSignedIn));
  }

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    signIn("ada@weldatra.example", "advocate1");
  }

  @After
  public void tearDown() {
    StandInServer.stop();
  }

  @Test
  public void allFilterLoadsTheFirstPageOfPosts() throws Exception {
    BaseFeedsViewModel viewModel = new BaseFeedsViewModel(di().feedRepositoryProvider.get(),
        (Application) ApplicationProvider.getApplicationContext(), di().assistantRepositoryProvider.get());
    viewModel.initCommonFeed(null, new FeedFilter("All", "id", 0, null, null, new HashMap<>()), null, "home", null, new ModelConverter(null, null, "home", null));
    List<PagedList<CardModel>> pages = new ArrayList<>();
    Observer<PagedList<CardModel>> observer = pages::add;
    viewModel.getPagedList().observeForever(observer);
    assertTrue(StandInServer.await(() -> !pages.isEmpty() && pages.get(pages.size() - 1).size() == 4));
  }
}
