package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.assistant.actions.AssistantSearchFragment;
import app.assistant.cards.AssistantCardAdapter;
import app.assistant.model.NotificationCard;
import app.assistant.model.ServicesLandingCard;
import app.assistant.model2.AssistantMessage;
import app.cache2.AssistantCacheManager;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.cgdb.android.googleplay.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import android.view.ViewGroup;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The assistant beyond its inbox: the search screen (query to results, the commands it offers) and the notifications and services screens. */
@RunWith(RobolectricTestRunner.class)
public class AssistantSearchTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
  }

  @After
  public void stop() {
    StandInServer.stop();
  }

  @Test
  public void queryShowsTheMatchingPosts() throws Exception {
    // the assistant tab's landing loads the bootstrap, whose actions name the search endpoints
    new AssistantLandingViewModel(SignIn.component().adminServiceProvider.get(),
        SignIn.component().assistantRepositoryProvider.get());
    // the search screen as RouteParser's search route opens it
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AssistantContentActivity.class)
        .putExtra("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal())
        .putExtra("assistant_search_type", "search");
    AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, intent).setup().get();
    AssistantSearchFragment fragment =
        (AssistantSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    AssistantCacheManager actions = SignIn.component().cacheManagerProvider.get().getAssistantDataCacheManager();
    assertTrue("bootstrap saved", StandInServer.await(() -> !actions.getActionEndpoint("search").isEmpty()));

    fragment.binding.searchView.getQueryView().setText("plant");
    activity.findViewById(R.id.assistant_search_send).performClick();
    assertTrue(StandInServer.await(() -> results(fragment) != null));
    assertEquals("WeldaTra opens a new plant", results(fragment).verticalItems.get(0).title);
  }

  @Test
  public void notificationsScreenListsTheNotifications() throws Exception {
    AssistantCardAdapter<?, ?> list = openList(AppConstants.ActionType.NOTIFICATIONS);
    NotificationCard<?> card = (NotificationCard<?>) list.getItems().get(0);
    assertEquals("A new post is waiting in Company news.", card.message);
  }

  @Test
  public void servicesScreenListsTheServices() throws Exception {
    AssistantCardAdapter<?, ?> list = openList(AppConstants.ActionType.SERVICE);
    ServicesLandingCard card = (ServicesLandingCard) list.getItems().get(0);
    assertEquals(2, card.items.size());
    assertEquals("Share the latest news", card.items.get(0).subtitle);
  }

  @Test
  public void assistantSearchOffersTheCommands() throws Exception {
    bootstrapCached();
    // the search of the assistant tab's search button (AssistantLandingFragment.openSearch: category "assistant")
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AssistantContentActivity.class)
        .putExtra("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal())
        .putExtra("assistant_search_type", "assistant");
    AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, intent).setup().get();
    AssistantSearchFragment fragment =
        (AssistantSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    assertTrue("commands offered", StandInServer.await(() -> fragment.queryAdapter != null));
    assertEquals("Share the latest news", fragment.queryAdapter.options.get(0).button.getButtonText());
  }

  @Test
  public void exploreScreenListsAllCommands() throws Exception {
    bootstrapCached();
    // the search screen's explore entry (AssistantSearchFragment: AssistantExploreActivity.newIntent)
    AssistantExploreActivity activity = Robolectric.buildActivity(AssistantExploreActivity.class,
        AssistantExploreActivity.newIntent(ApplicationProvider.getApplicationContext(), null)).setup().get();
    ViewGroup commands = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root_container)).getChildAt(0);
    ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) commands).getChildAt(0)).getChildAt(0);
    assertTrue("all commands listed", StandInServer.await(() -> list.getChildCount() > 0));
  }

  /** The app in the foreground, on its assistant tab, whose landing caches the bootstrap's actions and routes. */
  private static void bootstrapCached() throws InterruptedException {
    ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    new AssistantLandingViewModel(SignIn.component().adminServiceProvider.get(),
        SignIn.component().assistantRepositoryProvider.get());
    AssistantCacheManager cache = SignIn.component().cacheManagerProvider.get().getAssistantDataCacheManager();
    assertTrue("bootstrap cached", StandInServer.await(() -> !cache.getActionEndpoint("list_all_commands").isEmpty()
        && !cache.getDeeplinkEndpoint("notifications").isEmpty() && !cache.getDeeplinkEndpoint("service").isEmpty()));
  }

  /** The list screen of an assistant route (RouteParser: sc://notifications, sc://service, ...), once it shows a card. */
  private static AssistantCardAdapter<?, ?> openList(AppConstants.ActionType type) throws InterruptedException {
    bootstrapCached();
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AssistantContentActivity.class)
        .putExtra("assistant_list_type", "" + type.ordinal());
    AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, intent).setup().get();
    RecyclerView list = activity.findViewById(R.id.content_list);
    assertTrue(type + " listed", StandInServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    return (AssistantCardAdapter<?, ?>) list.getAdapter();
  }

  private static AssistantMessage results(AssistantSearchFragment fragment) {
    List<AssistantMessage> messages = fragment.viewModel.cardsLiveData.getValue();
    if (messages == null) return null;
    return messages.stream().filter(m -> m.type == AssistantMessage.MessageType.ASSISTANT_ITEMS).findFirst().orElse(null);
  }
}
