package com.weldatra.advodroid.dataprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.assistant3.AssistantRepository;
import app.core.DaggerAppComponent;
import feed3.FeedRepository;
import app.feed4.FeedHelper;
import app.prefs.AppState;
import app.program.ProgramsDataSource;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;
import app.core.SessionStore;
import app.di.DatabaseModule;
import app.imageupload.SubmitContentJob;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.cgdb.android.googleplay.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.submit2.SubmitContentModel;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.UploadContentJobModel;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import json.JsonUtils;
import model.ProfileRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.FeedService;
import solsarel.SolsaRelRepository;
import upload.UploadContentRepository;

/** room.db as the component provides it (WeldaTraApplication.database), through the app's own callers. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

  private final ApplicationDataBase db = WeldaTraApplication.getInstance().database;

  private static DaggerAppComponent.SingletonCImpl component() {
    return (DaggerAppComponent.SingletonCImpl) WeldaTraApplication.getInstance().generatedComponent();
  }

  /** Receives the job's outcome as the app's screens do, from the default EventBus. */
  public static class SubmitListener {
    public final List<SubmitContentEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onSubmit(SubmitContentEvent event) {
      events.add(event);
    }
  }

  /** The value a Room LiveData delivers on the main looper once observed. */
  private static <T> T valueOf(LiveData<T> live) throws InterruptedException {
    live.observeForever(value -> {});
    assertTrue(StandInServer.await(() -> live.getValue() != null));
    return live.getValue();
  }

  /** Room refuses the main thread; the app's callers run on the I/O scheduler. */
  private static void io(Action action) {
    Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
  }

  private static <T> T io(Single<T> single) {
    return single.subscribeOn(Schedulers.io()).blockingGet();
  }

  @Test
  public void feedItemsKeepLikesAndBookmarks() {
    Feed feed = JsonUtils.fromJson("{\"type\":\"content\",\"attributes\":{\"id\":\"1001\",\"feed_item_id\":\"1001\","
        + "\"title\":\"Plant\",\"liked\":false,\"bookmarked\":false,\"reaction_counts\":{\"likes\":0,\"views\":0}}}", Feed.class);
    FeedHelper.prepareFeed(feed, true, "all", null, "s1");
    io(() -> db.getEntryDao().replaceFeedsForKeys(Collections.singletonList(feed), "all", null));
    FeedRepository feeds = component().feedRepositoryProvider.get();
    feeds.likeFeed("1001", true, null).blockingAwait();
    feeds.bookmarkFeed("1001", true, null).blockingAwait();
    List<Feed> stored = io(Single.fromCallable(() -> db.getEntryDao().getFeedsForChannel("1001")));
    assertEquals(1, stored.size());
    assertTrue(stored.get(0).getAttributes().getIsLiked());
    assertEquals(1, stored.get(0).getAttributes().getReactionCounts().getLikes());
    assertTrue(stored.get(0).getAttributes().getIsBookmarked());
    assertEquals("Plant", stored.get(0).getAttributes().getTitle());
  }

  @Test
  public void profilesAndChannelsRoundTrip() throws InterruptedException {
    FeedService profiles = new FeedService(db, component().programApiWrapperProvider.get());
    ProfileRecord profile = JsonUtils.fromJson("{\"id\":\"501\",\"profile\":{\"id\":\"501\",\"name\":\"Ada\"}}", ProfileRecord.class);
    AtomicBoolean saved = new AtomicBoolean();
    profiles.save(profile).subscribe(() -> saved.set(true));
    assertTrue(StandInServer.await(saved::get));
    ProfileRecord stored = profiles.getRecord("501").subscribeOn(Schedulers.io()).blockingGet();
    assertEquals(JsonUtils.toJson(profile), JsonUtils.toJson(stored));

    SolsaRelRepository channels = new SolsaRelRepository(db, null);
    SolsaRel channel = JsonUtils.fromJson("{\"id\":\"1\",\"name\":\"News\",\"last_content_published_at\":\"2024-05-02\"}", SolsaRel.class);
    io(() -> channels.saveChannels(Collections.singletonList(channel), "101weldatra"));
    SolsaRel storedChannel = io(Single.fromCallable(() -> channels.findChannel("1", "101weldatra")));
    assertEquals("News", storedChannel.getName());
    assertTrue(storedChannel.getNewContent());
  }

  @Test
  public void programsAndFeatureFlagsRoundTrip() throws InterruptedException {
    AppState.INSTANCE.setProgramIdSlug("101weldatra");
    ProgramsDataSource programs = new ProgramsDataSource(db);
    Program program = JsonUtils.fromJson("{\"id\":\"101\",\"slug\":\"weldatra\",\"name\":\"WeldaTra\"}", Program.class);
    io(() -> programs.savePrograms(Collections.singletonList(program)));
    assertEquals("WeldaTra", io(programs.getLocalPrograms(false)).get(0).getName()); // synced, not signed in to
    FeatureFlag flag = JsonUtils.fromJson("{\"id\":\"f1\",\"type\":\"feature_flag\",\"attributes\":{\"key\":\"assistant\",\"value\":\"true\"}}", FeatureFlag.class);
    io(programs.saveFeatureFlags(Collections.singletonList(flag)).toSingleDefault(true));
    List<FeatureFlag> flags = valueOf(programs.getFeatureFlags());
    assertEquals("assistant", flags.get(0).getAttributes().getKey());
  }

  @Test
  public void uploadJobsRoundTrip() {
    UploadContentRepository jobs = new UploadContentRepository(db);
    SubmitContentModel model = new SubmitContentModel(Arrays.asList("1"), SubmissionType.LINK, "Plant", "New plant",
        "https://news.weldatra.example/plant", null, null, null, true, false, true, "published");
    io(() -> jobs.insertJob(new UploadContentJobModel(model, "content://link", null, "job-1", "video")));
    UploadContentJobModel stored = io(Single.fromCallable(() -> jobs.findJob("job-1")));
    assertEquals("Plant", stored.submitContentModel.title);
    assertEquals(SubmissionType.LINK, stored.submitContentModel.contentType);
    io(() -> jobs.deleteJob("job-1"));
    assertNull(io(Single.fromCallable(() -> java.util.Optional.ofNullable(jobs.findJob("job-1")))).orElse(null));
  }

  @Test
  public void assistantTablesRoundTrip() throws InterruptedException {
    AppState.INSTANCE.setProgramId("101");
    AssistantRepository assistant = component().assistantDataSource();
    io(() -> assistant.saveActions(Collections.singletonList(JsonUtils.fromJson(
        "{\"action\":\"inbox\",\"endpoint\":\"assistant/inbox\",\"method\":\"GET\"}", AssistantActions.class))));
    assertEquals("assistant/inbox", io(assistant.getActions("inbox")).endpoint);
    io(() -> assistant.saveBootStrapItems(Collections.singletonList(JsonUtils.fromJson(
        "{\"title\":\"Inbox\",\"type\":\"inbox\",\"endpoint\":\"assistant/inbox\"}", AssistantBootStrapItem.class))));
    assertEquals(1, io(assistant.fetchBootStrapItems("101")).size());
    io(() -> assistant.saveDeeplinkRoutes(Collections.singletonList(JsonUtils.fromJson(
        "{\"route\":\"inbox\",\"data_endpoint\":\"assistant/inbox\",\"type\":\"list\"}", AssistantDeeplinkRoute.class))));
    assertEquals("assistant/inbox", valueOf(assistant.observeDeeplinkRoutes()).get(0).dataEndpoint);
    io(() -> assistant.saveMessages(Collections.singletonList(JsonUtils.fromJson(
        "{\"id\":\"m1\",\"subject\":{\"id\":\"s1\",\"type\":\"tlc\",\"title\":\"Welcome\"}}", AssistantMessageApiModel.class)), "tlc1"));
    assertEquals(1, io(Single.fromCallable(() -> db.getAssistantTLCDAO().getTlcItems("tlc1"))).size());
  }

  @Test
  public void version21DatabaseMigratesThroughTheAppsModule() {
    AppState.INSTANCE.setProgramIdSlug("101weldatra");
    Context context = ApplicationProvider.getApplicationContext();
    db.getOpenHelper().getWritableDatabase();
    db.close();
    SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("room.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    old.execSQL("DROP TABLE `solsaRel`");
    old.execSQL("CREATE TABLE `solsaRel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `background_color` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, `canSubmit` INTEGER NOT NULL, `canPublishAsOwner` INTEGER NOT NULL, `autoPublish` INTEGER NOT NULL, `cropped_background_image` TEXT, PRIMARY KEY(`_id`))");
    old.execSQL("CREATE INDEX `index_solsaRel__id_name` ON `solsaRel` (`_id`, `name`)");
    old.execSQL("INSERT INTO `solsaRel` VALUES ('1', 'News', null, null, null, 0, 1, 3, null, null, null, null, 1, 0, 0, null)");
    old.setVersion(21);
    old.close();

    ApplicationDataBase migrated = new DatabaseModule().provideApplicationDatabase(context);
    SolsaRel channel = io(Single.fromCallable(() -> migrated.getMediaDao().getChannel("101weldatra", "1")));
    assertEquals("News", channel.getName());
  }

  @Test
  public void submitJobAddedToTheJobManagerRunsAndReachesTheServer() throws Exception {
    StandInServer.start();
    try {
      Context context = ApplicationProvider.getApplicationContext();
      HttpURLConnection login = (HttpURLConnection) new URL(context.getString(R.string.server_base_url)
          + "/authentications/login?program=101&email=ada@weldatra.example&password=advocate1").openConnection();
      login.setRequestMethod("POST");
      String reply = new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      AppState.INSTANCE.setProgramId("101");
      AppState.INSTANCE.setProgramIdSlug("101weldatra");
      SessionStore.setSessionId(JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("session_id").getAsString());
      SubmitListener listener = new SubmitListener();
      EventBus.getDefault().register(listener);
      SubmitContentModel model = new SubmitContentModel(Arrays.asList("1"), SubmissionType.LINK, "Plant", "New plant",
          "https://news.weldatra.example/plant", null, null, null, true, false, true, "published");
      component().apiJobManagerHandlerProvider.get().getJobManager().addJobInBackground(new SubmitContentJob(model));
      assertTrue(StandInServer.await(() -> !listener.events.isEmpty()));
      EventBus.getDefault().unregister(listener);
      assertEquals(SubmitContentEvent.SubmitContentStatus.SUCCESS, listener.events.get(0).getStatus());
    } finally {
      StandInServer.stop();
    }
  }
}
