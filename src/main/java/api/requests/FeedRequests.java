/*
 * Requests feed pages, single feed items or contents (optionally translated) and program
 * memberships, and exposes one paged resources feed as an RxJava Single. Each method builds a
 * parameter map and composes a URL from the provider: v2 for most, v3 for single contents, the
 * default URL for memberships. It then sends through GsonRequestBuilder with the caller's
 * listeners. createFeedPager wraps loadFeedPage in Single.create, so nothing is sent until the
 * Single is subscribed, and the builder's callbacks drive the emitter. Width for item fetches
 * comes from ViewUtils.getWidth, and session, program or server key come from SessionStore where
 * they are not parameters.
 */
package api.requests;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiErrorHandler;
import api.GsonRequest.GsonRequestBuilder;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import app.core.SessionStore;

import json.JsonUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class FeedRequests extends PayloadHolder {

  public FeedRequests(ServiceUrlProvider provider){
    setPayload(provider);
  }

  /**
   * Main filtered feed. Each optional filter is added only when non-null, so an empty string is
   * still sent; featured goes out as "true" and personalized as "1", and only when their flags are
   * set.
   */
  public void fetchFilteredFeed(String sessionId, String programId, String olderthanId, String newerthanId,
                                String solsaRel, String filterType, String pagesize,
                                boolean isFeatured, boolean isPersonalized, String width,
                                Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener){
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    if ( olderthanId != null ) {
      paramMap.put("older_than_id", olderthanId);
    }
    if ( newerthanId != null ) {
      paramMap.put("newer_than_id", newerthanId);
    }
    if ( solsaRel != null ) {
      paramMap.put("content_channel", solsaRel);
    }

    if ( pagesize != null ) {
      paramMap.put("page_size", pagesize);
    }

    if ( isFeatured ) {
      paramMap.put("featured", "true");
    }

    if ( isPersonalized ) {
      paramMap.put("personalized", "1");
    }

    if (filterType != null) {
      paramMap.put("filter_type", filterType);
    }
    paramMap.put("width", width);
    // The server key comes from SessionStore even though programId is a parameter.
    String url = payload.getVersionedServerUrl("v2", SessionStore.getServerKey()) + "feed";

    // The tag joins URL, program, filterType and solsaRel, and Java writes a null as "null". So
    // program "7" with no filter and channel "news" gives URL + "7nullnews", which keeps tags
    // distinct per filter combination.
    final String tag = url + program + filterType + solsaRel;
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

  }

  /**
   * Fetches a single feed item by id, on the server chosen by program joined with serverKey, with
   * width taken from ViewUtils.
   */
  public void fetchFeedItem(String feedId, String sessionId, String programId, String serverKey,
                            Response.Listener<FeedResponse> listener,
                            ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    paramMap.put("width", ViewUtils.getWidth());
    String url = payload.getVersionedServerUrl("v2", program + serverKey) + "feed/" + feedId;
    final String tag = url + program;
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * Fetches an item's contents with translate sent as "true" or "false" from the flag. Unlike
   * fetchShowContents, no server key chooses the server.
   */
  public void fetchFeedWithTranslation(String feedId, String sessionId, String programId,
                            boolean translate,
                            Response.Listener<FeedResponse> listener,
                            ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    paramMap.put("translate", String.valueOf(translate));
    paramMap.put("width", ViewUtils.getWidth());
    String url = payload.getVersionedApiUrl("v2") + "feed/" + feedId + "/show_contents";
    final String tag = url + program;
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }
  /**
   * Fetches a single content through the v3 programs path, parsed as Feed rather than
   * FeedResponse; all session data comes from SessionStore.
   */
  public void fetchContent(String contentId, Response.Listener<Feed> listener,
                           ApiErrorHandler errorListener) {
    String programId = SessionStore.getProgramId();
    String sessionId = SessionStore.getSessionId();

    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", programId);
    paramMap.put("width", ViewUtils.getWidth());

    String url = payload.getVersionedApiUrl("v3") + "programs/" + programId + "/contents/" + contentId;
    final String tag = url + programId;
    new GsonRequestBuilder<Feed>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(Feed.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * Always asks for translation and sends no width.
   */
  public void fetchTranslatedFeed(String feedId, String sessionId, String programId,
                           Response.Listener<FeedResponse> listener,
                           ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    paramMap.put("translate", String.valueOf(true));
    String url = payload.getVersionedApiUrl("v2") + "feed/" + feedId;
    final String tag = url + program;
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * Same endpoint as fetchFeedWithTranslation, but on the server chosen by program+serverKey and
   * without a translate flag.
   */
  public void fetchShowContents(String feedId, String sessionId, String programId, String serverKey,
                            Response.Listener<FeedResponse> listener,
                            ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    paramMap.put("width", ViewUtils.getWidth());
    String url = payload.getVersionedServerUrl("v2", program + serverKey) + "feed/" + feedId + "/show_contents";
    final String tag = url + program;
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * The page size is read from the feed_per_page_size resource once, when the pager is created.
   * Single.create then runs loadFeedPage for each subscription, so subscribing twice sends two
   * requests.
   */
  public Single<FeedResponse> createFeedPager(int startPage){

      int pageSize = WeldaTraApplication.getInstance().getResources()
          .getInteger(R.integer.feed_per_page_size);
      return Single.create(emitter -> loadFeedPage(pageSize, startPage, emitter));
  }

  /**
   * Requests one page of the "resources" feed by page number and settles the emitter with the
   * outcome.
   */
  private void loadFeedPage(final int pageSize, final  int page, final SingleEmitter<FeedResponse> emitter) {
    final String program = SessionStore.getProgramId();
    final String sessionId = SessionStore.getSessionId();

    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);
    paramMap.put("filter_type", "resources");
    paramMap.put("page_size", Integer.toString(pageSize));
    paramMap.put("page", String.valueOf(page));
    String url = payload.getVersionedServerUrl("v2", SessionStore.getServerKey()) + "feed";
    final String tag = url + program;

    // The response completes the Single through onSuccess, and errors pass through
    // ApiErrorHandler's own handling before they fail the Single.
    new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setHeaders(paramMap)
        .setListener(emitter::onSuccess)
        .setErrorListener(new ApiErrorHandler() {
          @Override
          public void onError(VolleyError error) {
            // The base handler runs first, so its handling still happens for pager errors before
            // emitter.onError.
            super.onError(error);
            emitter.onError(error);
          }
        })
        .setTag(tag)
        .send();
  }

  /**
   * Lists program memberships with a POST whose body carries filter_type, using a caller-supplied
   * slug and no tag. The policy gives a 30000 ms first attempt and one retry at 30000 + 30000 ×
   * 1.0 = 60000 ms.
   */
  public void fetchProgramMemberships(String sessionId, String getmembershipslug,
                                      String membershipfilter,
                                      Response.Listener<ProgramMembershipResponse> listener,
                                      ApiErrorHandler errorListener){
    JsonObject json = new JsonObject();
    json.addProperty("filter_type", membershipfilter);
    String url = payload.getDefaultServerApiUrl() + getmembershipslug;
    DefaultRetryPolicy policy = new DefaultRetryPolicy(30000, 1, 1.0f);
    new GsonRequestBuilder<ProgramMembershipResponse>(url, Request.Method.POST)
        .setResponseType(ProgramMembershipResponse.class)
        .setBody(JsonUtils.toJson(json))
        .setSessionId(sessionId)
        .setRetryPolicy(policy)
        .setListener(listener)
        .setErrorListener(errorListener)
        .send();
  }

}
