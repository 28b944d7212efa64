package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import api.requests.AdminService;
import api.requests.AssistantService;
import api.requests.AuthRequests;
import api.requests.ContentRequests;
import api.requests.FeedRequests;
import api.requests.ProgramApi;
import app.core.DaggerAppComponent;
import app.core.SessionStore;
import app.prefs.AppState;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import com.weldatra.advodroid.model.ProgramResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import network.RequestQueueManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's request classes, from its component, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

  private WeldaTraApplication app;
  private DaggerAppComponent.SingletonCImpl component;
  private final List<Request<?>> sent = new ArrayList<>();
  private final RequestQueue.RequestEventListener recorder = (request, event) -> {
    if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
      synchronized (sent) {
        sent.add(request);
      }
    }
  };

  @Before
  public void setUp() throws Exception {
    StandInServer.start();
    app = ApplicationProvider.getApplicationContext();
    component = (DaggerAppComponent.SingletonCImpl) app.generatedComponent();
    RequestQueueManager.getInstance(app).getRequestQueue().addRequestEventListener(recorder);
  }

  @After
  public void tearDown() {
    RequestQueueManager.getInstance(app).getRequestQueue().removeRequestEventListener(recorder);
    StandInServer.stop();
  }

  private Request<?> last() {
    synchronized (sent) {
      return sent.get(sent.size() - 1);
    }
  }

  private <T> T await(AtomicReference<T> ref) throws InterruptedException {
    assertTrue("no answer from " + last().getUrl(), StandInServer.await(() -> ref.get() != null));
    return ref.get();
  }

  /** The program is fetched, stored and opened as ProgramListActivity and AssetsLoadingActivity do. */
  private void openProgram() throws Exception {
    AtomicReference<ProgramResponse> programs = new AtomicReference<>();
    component.adminServiceProvider.get().getProgramsForApp(app.getPackageName(), "android", programs::set,
        new ApiErrorHandler());
    Program program = await(programs).getPrograms().get(0);
    app.sessionManager.saveProgram(program).blockingAwait();
    app.sessionManager.loadProgram(program.getId(), program.getIdentifier()).subscribeOn(Schedulers.io()).blockingAwait();
  }

  private String signIn() throws Exception {
    AuthRequests auth = component.authRequestsProvider.get();
    AtomicReference<AuthenticationResponse> login = new AtomicReference<>();
    // as LoginActivity.handleSubmission posts the login step of the program's flow
    auth.signUp(SessionStore.getProgramId(), SessionStore.getProgramIdentifier(), "ada@weldatra.example",
        "advocate1", true, "v1/authentications/login", login::set, new ApiErrorHandler());
    String session = await(login).getData().getSessionId();
    SessionStore.setSessionId(session);
    return session;
  }

  @Test
  public void bootstrapAndProgramsReachTheBackendWithTheAppHeaders() throws Exception {
    AdminService admin = component.adminServiceProvider.get();
    AtomicReference<BootStrapResponse> bootstrap = new AtomicReference<>();
    admin.detectBootstrap(app.getPackageName(), app.getString(R.string.platform),
        null, bootstrap::set, new ApiErrorHandler());
    assertNotNull(await(bootstrap).getMobileApp());
    Request<?> request = last();
    assertEquals(Request.Method.GET, request.getMethod());
    assertTrue(request.getUrl(), request.getUrl().contains("bootstrap/detect?")
        && request.getUrl().contains("app_identifier=" + app.getPackageName()));
    Map<String, String> headers = request.getHeaders();
    assertEquals(AppState.getUniqueId(), headers.get("X-SC-Unique-ID"));
    assertNotNull(headers.get("X-SC-Locale"));

    openProgram();
    assertEquals("101", SessionStore.getProgramId());
  }

  @Test
  public void signedInRequestsCarryTheSessionAndComeBackParsed() throws Exception {
    openProgram();
    String session = signIn();
    assertTrue(last().getUrl(), last().getUrl().endsWith("/advocacy/api/v1/authentications/login"));
    assertFalse(session.isEmpty());

    AtomicReference<FeedResponse> feed = new AtomicReference<>();
    component.feedRequestsProvider.get().fetchFilteredFeed(session, "101", null, null, null, null, "10", false,
        false, "400", feed::set, new ApiErrorHandler());
    assertFalse(await(feed).getFeedItems().isEmpty());
    assertEquals("WeldaTraAuth sessionId=\"" + session + "\"", last().getHeaders().get("Authorization"));
    String contentId = feed.get().getFeedItems().get(0).getId();

    AtomicReference<String> liked = new AtomicReference<>();
    component.programApiProvider.get().postReaction(session, contentId, "101", "like", liked::set,
        new ApiErrorHandler());
    await(liked);
    assertEquals(Request.Method.POST, last().getMethod());

    AtomicReference<SubmissionStatsResponse> stats = new AtomicReference<>();
    component.contentRequestsProvider.get().fetchSubmissionStats(session, "501", "101", stats::set,
        new ApiErrorHandler());
    assertNotNull(await(stats).getUser());

    AtomicReference<AssistantListResponse> inbox = new AtomicReference<>();
    component.assistantServiceProvider.get().getInbox(inbox::set, new ApiErrorHandler());
    assertFalse(await(inbox).data.isEmpty());
  }

  @Test
  public void aRequestWithoutSessionIsRefusedToTheErrorHandler() throws Exception {
    openProgram();
    AtomicReference<ApiErrorResponse> refused = new AtomicReference<>();
    AtomicReference<Intent> broadcast = new AtomicReference<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        broadcast.set(intent);
      }
    }, new IntentFilter(app.getString(R.string.action_unauthorized_api_request)));
    component.feedRequestsProvider.get().fetchFilteredFeed(null, "101", null, null, null, null, "10", false,
        false, "400", feed -> {}, new ApiErrorHandler() {
          @Override
          public void handleApiError(ApiErrorResponse errorResponse) {
            super.handleApiError(errorResponse);
            refused.set(errorResponse);
          }
        });
    assertEquals(401, await(refused).statusCode);
    assertFalse(last().getHeaders().containsKey("Authorization"));
    // the open screens (SuperActivity) hear of it and send the member to the login
    assertEquals(app.getString(R.string.member_unauthorized), await(broadcast).getStringExtra("message"));
  }
}
