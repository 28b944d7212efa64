/*
 * Builds the content-side GET calls and returns each queued request to the caller. These cover the
 * bookmarked, following, submitted, summary and user feeds, plus reactions and stats, and also the
 * calls that obtain upload URLs for images and video. Most methods fill a parameter map for the
 * builder's setHeaders, compose a URL (v2 for all but the user feed) from the provider's base and
 * path segments, and send through GsonRequestBuilder. Every method returns the GsonRequest that
 * send() yields, so callers can keep a handle on the queued request. The upload-URL and user-feed
 * calls read session and program from SessionStore, while the others take them as arguments.
 */
package api.requests;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;

import api.ApiErrorHandler;
import api.GsonRequest;
import api.GsonRequest.GsonRequestBuilder;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import app.core.SessionStore;
import app.poll.model.PollStats;

import json.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.StringUtils;

public class ContentRequests extends PayloadHolder {

  /**
   * The provider is stored through PayloadHolder before any method can build a URL from payload.
   */
  public ContentRequests(ServiceUrlProvider payload) {
    setPayload(payload);
  }

  /**
   * Pages through a profile's bookmarked contents. page_size and older_than_id are added only when
   * non-empty, so passing null or "" for olderthanid requests without a cursor.
   */
  public GsonRequest<FeedResponse> fetchBookmarkedFeed(String sessionId, String profileId, String programId, String olderthanid, String pagesize, String width, String filterType,
      Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);
    // width is put unconditionally, unlike the paging fields.
    paramMap.put("width", width);
    if (StringUtils.isNotEmpty(pagesize)) {
      paramMap.put("page_size", pagesize);
    }
    if (StringUtils.isNotEmpty(olderthanid)) {
      paramMap.put("older_than_id", olderthanid);
    }
    // Only a filterType equal to the name of FilterType.UNREAD adds viewed=false; any other value,
    // or null, sends no viewed parameter.
    if (filterType != null &&
        filterType.equals(AppConstants.FilterType.UNREAD.name())) {
      paramMap.put("viewed", "false");
    }

    String url = payload.getVersionedApiUrl("v2") + "profiles/" + profileId + "/contents/bookmarked";
    // The tag is the URL plus programId; the profile id is already part of the URL.
    final String tag = url + programId;
    GsonRequest<FeedResponse> feedRequest = new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
    return feedRequest;
  }

  /**
   * Following feed, with the same shape as the bookmarked fetch but no paging or width, so only
   * the program parameter is sent.
   */
  public GsonRequest<FeedResponse> fetchFollowingFeed(String sessionId, String profileId, String programId,
      Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);

    String url = payload.getVersionedApiUrl("v2") + "profiles/" + profileId + "/contents/following";
    final String tag = url + programId;
    GsonRequest<FeedResponse> feedRequest = new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
    return feedRequest;
  }

  /**
   * Asks for upload URLs for several images in one POST. The ids go into a JSON array under
   * "urls", while program rides in the parameter map.
   */
  public GsonRequest<ImageUploadUrlResponse> fetchImageUploadUrls(List<String> contentIds,
      Response.Listener<ImageUploadUrlResponse> listener, ApiErrorHandler errorListener) {
    // Volley policy of a 60000 ms first timeout and one retry. With multiplier 1.0 the timeout
    // grows by its own size, so the retry waits 60000 + 60000 × 1.0 = 120000 ms.
    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60000, 1, 1.0f);
    final String sessionId = SessionStore.getSessionId();
    // The tag suffix comes from SessionStore rather than from the program id used by the feed
    // fetches.
    final String tagSuffix = SessionStore.getTagSuffix();
    final String programId = SessionStore.getProgramId();
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", programId);

    JsonObject json = new JsonObject();
    json.add("urls", JsonUtils.toJsonArray(contentIds));

    String url = payload.getVersionedApiUrl("v2") + "submissions/multi_image_upload_urls";
    final String tag = url + tagSuffix;

    GsonRequest<ImageUploadUrlResponse> imageUploadUrlRequest =
        new GsonRequestBuilder<ImageUploadUrlResponse>(url, Request.Method.POST)
        .setBody(JsonUtils.toJson(json))
        .setHeaders(paramMap)
        .setResponseType(ImageUploadUrlResponse.class)
        .setRetryPolicy(retryPolicy)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

    return imageUploadUrlRequest;
  }

  /**
   * Pages the reactions of one type on a content item, using the same optional page_size and
   * older_than_id cursor as the feeds; reactionType is placed in the path as given.
   */
  public GsonRequest<ReactionsResponse> fetchReactions(String sessionId, String contentId, String programId, String reactionType,
      String olderThanId, String pageSize,
      Response.Listener<ReactionsResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);
    if (StringUtils.isNotEmpty(pageSize)) {
      paramMap.put("page_size", pageSize);
    }
    if (StringUtils.isNotEmpty(olderThanId)) {
      paramMap.put("older_than_id", olderThanId);
    }

    String url = payload.getVersionedApiUrl("v2") + "contents/" + contentId + "/reactions/" + reactionType;
    // The tag ends in contentId even though the URL already contains it, so tags differ per
    // content and reaction type through the URL.
    final String tag = url + contentId;
    GsonRequest<ReactionsResponse> followRequest;
    followRequest = new GsonRequestBuilder<ReactionsResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(ReactionsResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

    return followRequest;
  }

  /**
   * Fetches a profile's submitted contents, with the same parameter handling as
   * fetchBookmarkedFeed minus the unread filter.
   */
  public GsonRequest<FeedResponse> fetchSubmittedFeed(String sessionId, String profileId, String programId, String olderThanId,String pageSize,
      String width, Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);
    paramMap.put("width", width);
    if (StringUtils.isNotEmpty(pageSize)) {
      paramMap.put("page_size", pageSize);
    }
    if (StringUtils.isNotEmpty(olderThanId)) {
      paramMap.put("older_than_id", olderThanId);
    }

    String url = payload.getVersionedApiUrl("v2") + "profiles/" + profileId + "/contents/submitted";
    final String tag = url + programId;
    GsonRequest<FeedResponse> feedRequest = new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
    return feedRequest;
  }

  /**
   * Stats for one feed item. Program goes into the path rather than a parameter map, so no map is
   * set at all.
   */
  public GsonRequest<PollStats> fetchContentStats(String sessionId, String contentId, String programId,
                                                  Response.Listener<PollStats> listener, ApiErrorHandler errorListener) {
    String url = payload.getVersionedApiUrl("v2") + "programs/" + programId + "/feed/" + contentId + "/stats";
    final String tag = url + contentId;

    GsonRequest<PollStats> feedRequest = new GsonRequestBuilder<PollStats>(url, Request.Method.GET)
        .setResponseType(PollStats.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

    return feedRequest;
  }

  /**
   * Submission stats for a profile, tagged by profileId instead of program.
   */
  public GsonRequest<SubmissionStatsResponse> fetchSubmissionStats(String sessionId, String profileId, String programId,
      Response.Listener<SubmissionStatsResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);

    String url = payload.getVersionedApiUrl("v2") + "profiles/" + profileId + "/submission_stats";
    final String tag = url + profileId;
    GsonRequest<SubmissionStatsResponse> followRequest = new GsonRequestBuilder<SubmissionStatsResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(SubmissionStatsResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

    return followRequest;
  }

  /**
   * Fetches the program's submission summary; besides the session, the program parameter is the
   * only input.
   */
  public GsonRequest<SubmitSummaryResponse> fetchSubmitSummary(String sessionId,String programId,
      Response.Listener<SubmitSummaryResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);

    String url = payload.getVersionedApiUrl("v2") + "submissions/summary";
    final String tag = url + programId;
    GsonRequest<SubmitSummaryResponse> summaryRequest = new GsonRequestBuilder<SubmitSummaryResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(SubmitSummaryResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
    return summaryRequest;
  }

  /**
   * Feed of the contents under one summary id, paged like the other feeds with optional page_size
   * and older_than_id and an unconditional width.
   */
  public GsonRequest<FeedResponse> fetchSubmissionSummaryFeed(String sessionId, String programId, String summaryId, String olderthanid,String pagesize,
      String width, Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener) {
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);
    paramMap.put("width", width);
    if (StringUtils.isNotEmpty(pagesize)) {
      paramMap.put("page_size", pagesize);
    }
    if (StringUtils.isNotEmpty(olderthanid)) {
      paramMap.put("older_than_id", olderthanid);
    }

    String url = payload.getVersionedApiUrl("v2") + "submissions/summary/" + summaryId;
    final String tag = url + programId;
    GsonRequest<FeedResponse> feedRequest = new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
    return feedRequest;
  }

  /**
   * Obtains an upload URL for one video with a GET that puts contentId in the path. Session and
   * program are read from SessionStore, and unlike the image call no retry policy is set.
   */
  public GsonRequest<VideoUploadUrlResponse> fetchVideoUploadUrl(String contentId, Response.Listener<VideoUploadUrlResponse> listener,
      ApiErrorHandler errorListener) {

    final String sessionId = SessionStore.getSessionId();
    final String tagSuffix = SessionStore.getTagSuffix();
    final String programId = SessionStore.getProgramId();

    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", programId);

    String url = payload.getVersionedApiUrl("v2") + "submissions/video_upload_url/" + contentId;
    final String tag = url + tagSuffix;

    GsonRequest<VideoUploadUrlResponse> videoUploadUrlRequest =
        new GsonRequestBuilder<VideoUploadUrlResponse>(url, Request.Method.GET)
            .setHeaders(paramMap)
            .setResponseType(VideoUploadUrlResponse.class)
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(tag)
            .send();

    return videoUploadUrlRequest;
  }

  /**
   * User feed addressed by a caller-supplied slug on the provider's default URL. It is paged by
   * page number rather than an older-than id, and page and width are put into the map even when
   * null.
   */
  public GsonRequest<FeedResponse> fetchUserFeed(String userfeedNSslug, String page, String width, Response.Listener<FeedResponse> listener, ApiErrorHandler errorListener){
    WeldaTraApplication application = WeldaTraApplication.getInstance();
    String sessionId = SessionStore.getSessionId();
    String programId = SessionStore.getProgramId();
    String url = payload.getDefaultServerApiUrl() + userfeedNSslug;
    final String tag = url + programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", programId);
    paramMap.put("page", page);
    paramMap.put("width", width);
    return new GsonRequestBuilder<FeedResponse>(url, Request.Method.GET)
        .setResponseType(FeedResponse.class)
        .setSessionId(sessionId)
        .setHeaders(paramMap)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

  }
}
