package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.imageupload.AssistantActionJob;
import assistant.AssistantRepository;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A16: the assistant inbox loads from the server through the app's repository; a button of an item acknowledges it. */
@RunWith(RobolectricTestRunner.class)
public class AssistantInboxTest extends SignedInTest {

  @Test
  public void inboxLoadsAndItsAcknowledgeButtonActs() throws Exception {
    AssistantRepository repository = SignIn.component().assistantRepositoryProvider.get();
    AssistantInboxViewModel inbox = new AssistantInboxViewModel(repository, SignIn.component().cacheManagerProvider.get());
    assertTrue("inbox loaded " + inbox.getErrors().getValue(), StandInServer.await(() -> inbox.getCards().getValue() != null));
    assertEquals("Welcome to WeldaTra Advocates!", inbox.getInboxText().getValue());

    assertEquals(List.of("Got it", "Dismiss"), buttons(repository));
    // as AssistantUserActionsHandler.onCardAction runs a button's request
    ApiButtonModel gotIt = inboxButton(repository);
    SignIn.component().apiJobManagerHandlerProvider.get().getJobManager()
        .addJobInBackground(new AssistantActionJob(gotIt.getEndpoint(), gotIt.getMethod(), "inbox"));
    List<String> after = null;
    for (int i = 0; i < 10 && !List.of("Dismiss").equals(after); i++) after = buttons(repository);
    assertEquals(List.of("Dismiss"), after);
  }

  private static AssistantListResponse load(AssistantRepository repository) throws InterruptedException {
    AtomicReference<AssistantListResponse> response = new AtomicReference<>();
    repository.getInboxResponse().subscribe(response::set, e -> { });
    StandInServer.await(() -> response.get() != null);
    return response.get();
  }

  private static List<String> buttons(AssistantRepository repository) throws InterruptedException {
    List<String> texts = new ArrayList<>();
    for (ApiButtonModel b : load(repository).data.get(0).getButtons()) texts.add(b.getButtonText());
    return texts;
  }

  private static ApiButtonModel inboxButton(AssistantRepository repository) throws InterruptedException {
    return load(repository).data.get(0).getButtons().get(0);
  }
}
