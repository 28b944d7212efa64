package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;
import app.analytics.QuestionAnalytics;
import app.core.SessionStore;
import app.feed.cards.CardModel;
import app.photo.adapters.ChoiceQuestionCard;
import app.photo.adapters.OnboardingQuestionsCard;
import app.photo.adapters.OnboardingVideoCard;
import app.poll.model.PollStats;
import backend.StandInBackend;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.model.ProgramMembership;
import conversion.ModelConverter;
import feeds.FeedAdapter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import json.JsonUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The feed's question cards, onboarding questions and welcome video, answered as their card buttons do, and their tracking. */
@RunWith(RobolectricTestRunner.class)
public class QuestionCardsTest {

  /** What the jobs report on the app's event bus. */
  public static class Events {
    public final List<Object> seen = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(SubmitAnswerEvent e) {
      seen.add(e);
    }

    @Subscribe
    public void on(UpdateFeedEvent e) {
      seen.add(e);
    }
  }

  private final Events events = new Events();
  private final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
    EventBus.getDefault().register(events);
  }

  @After
  public void stop() {
    EventBus.getDefault().unregister(events);
    StandInServer.stop();
  }

  @Test
  public void pollAnswerFromTheFeedCountsInItsResults() throws Exception {
    BaseFeedsViewModel feed = new BaseFeedsViewModel(SignIn.component().feedRepositoryProvider.get(), app,
        SignIn.component().assistantRepositoryProvider.get());
    feed.initCommonFeed(null, new FeedFilter("All", "id", 0, null, null, new HashMap<>()), null, "home", null,
        new ModelConverter(null, null, "home", null));
    AtomicReference<PagedList<CardModel>> page = new AtomicReference<>();
    feed.getPagedList().observeForever(page::set);
    assertTrue(StandInServer.await(() -> page.get() != null && page.get().size() == 4));
    ChoiceQuestionCard poll = null;
    for (CardModel card : page.get()) if (card instanceof ChoiceQuestionCard) poll = (ChoiceQuestionCard) card;

    // as the card's choice list and Submit button (FeedCardActions.SubmitButtons) do
    poll.setPosition(1);
    poll.submit(app, null, null);
    assertTrue("answer posted " + events.seen, StandInServer.await(() -> !events.seen.isEmpty()));
    assertTrue(events.seen.toString(), events.seen.get(0) instanceof UpdateFeedEvent);

    // as OverflowMenuBottomSheet.loadFeedItem fetches the poll's results
    AtomicReference<PollStats> stats = new AtomicReference<>();
    SignIn.component().contentRequestsProvider.get().fetchContentStats(SessionStore.getSessionId(), "1004",
        SessionStore.getProgramId(), stats::set, null);
    assertTrue(StandInServer.await(() -> stats.get() != null));
    assertEquals("Open day", stats.get().stats.get(1).result.getQuestionText());
    assertEquals("100%", stats.get().stats.get(1).result.getPercentResult());

    // the Home tab's next load no longer offers her the poll; another member's still does
    assertFalse("poll gone", homeOffersThePoll("ada@weldatra.example", "advocate1"));
    assertTrue("poll offered", homeOffersThePoll("dee@weldatra.example", "advocate4"));
  }

  /** Whether MainActivity's Home tab, opened for the member, lists the poll "Which event next?". */
  private static boolean homeOffersThePoll(String email, String password) throws Exception {
    try (ActivityController<MainActivity> main = HomeTabTest.home(email, password, "101", "101advocates")) {
      return ((FeedAdapter) HomeTabTest.list(main).getAdapter()).getCurrentList().stream()
          .anyMatch(card -> card instanceof ChoiceQuestionCard && "1004".equals(((ChoiceQuestionCard) card).getId()));
    }
  }

  @Test
  public void onboardingAnswersAreAcceptedAndTheFeedRefreshes() throws Exception {
    Feed item = JsonUtils.fromJson("{\"id\":\"-8\",\"type\":\"onboarding\",\"attributes\":{\"questions\":["
        + "{\"id\":\"q1\",\"question_text\":\"Your team?\",\"question_type\":\"text_answer\"}]}}", Feed.class);
    OnboardingQuestionsCard card = (OnboardingQuestionsCard) new ModelConverter(null, null, "home", null)
        .convert(List.of(item)).get(0);
    card.questionItems.get(0).setRefreshToken("Plant three");
    card.submit(app, null, null);
    assertTrue("answers posted", StandInServer.await(() -> !events.seen.isEmpty()));
    assertTrue(events.seen.toString(), events.seen.get(0) instanceof UpdateFeedEvent);
  }

  @Test
  public void dismissingTheWelcomeVideoMarksItWatched() throws Exception {
    Feed item = JsonUtils.fromJson("{\"id\":\"w1\",\"type\":\"welcome_video\",\"attributes\":{}}", Feed.class);
    OnboardingVideoCard card = (OnboardingVideoCard) new ModelConverter(null, null, "home", null)
        .convert(List.of(item)).get(0);
    card.dismissWelcome(app);
    assertTrue("membership updated", StandInServer.await(() -> !events.seen.isEmpty()));

    AtomicReference<ProgramMembership> membership = new AtomicReference<>();
    SignIn.component().adminServiceProvider.get().getProgramMembership(SessionStore.getSessionId(),
        SessionStore.getProgramId(), r -> membership.set(r.getCurrentProgramMemberShip()), null);
    assertTrue(StandInServer.await(() -> membership.get() != null));
    assertEquals(Boolean.TRUE, membership.get().getWelcomeVideoWatched());
  }

  @Test
  public void trackedEventsReachTheSegmentEndpoint() throws Exception {
    // As OnboardingQuestionsCard.submit tracks its tap; Segment uploads through the app's SegmentIntegration
    QuestionAnalytics.trackQuestion("ADV:ContentCard:Onboard:tap", "home");
    assertTrue("event received", StandInServer.await(() -> {
      com.segment.analytics.Analytics.with(app).flush();
      return StandInBackend.SEGMENT_EVENTS.contains("ADV:ContentCard:Onboard:tap");
    }));
  }
}
