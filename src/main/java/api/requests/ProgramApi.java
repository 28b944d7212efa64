/*
 * Builds and sends the app's program-related HTTP calls: feed and content loading, reactions,
 * engagements, trackable links, invite links, avatar upload, profile reads and updates, channel
 * membership, submissions and the organization tree. Each method builds a URL from the shared
 * payload's versioned base plus path segments, puts the program id into a "program" header where
 * needed, and hands everything to a GsonRequest builder or a MultipartRequest, which sends it at
 * once. Results come back only through the given listener and error handler. Session id and
 * program token come from the caller or from SessionStore, depending on the method.
 */
package api.requests;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.model.SolsaRelMembership;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.iaction.Request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
import com.android.volley.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.ApiErrorHandler;
import api.GsonRequest;
import api.MultipartRequest;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import feature.ContentType;

import json.JsonUtils;

import organization.OrganizationResponse;

import submissions.SubmissionListResponse;

import app.core.SessionStore;

import text.StringUtils;

/**
 * This class include requests releated to
 * Program management
 */
public class ProgramApi extends PayloadHolder {

    /**
     * The payload stored here is the URL source that every method except getFeed reads, so it must
     * be set before any request is built.
     */
    public ProgramApi(final ServiceUrlProvider urlProvider) {
        super();
        setPayload(urlProvider);
    }

    /**
     * The URL is used as given, with no base prepended, so callers must pass a full address; the
     * verb comes from parsing the method string, and the session id always comes from
     * SessionStore.
     */
    public void getFeed(String url, String method, Response.Listener<FeedResponse> listener,
                        ApiErrorHandler errorListener) {

        String sessionId = SessionStore.getSessionId();

        String endPoint = "" + url;
        new GsonRequest
                .GsonRequestBuilder<FeedResponse>(endPoint, ContentType.parseMethod(method))
                .setResponseType(FeedResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(endPoint)
                .send();
    }

    /**
     * Appends the relative URL to the default assistant server base and sends it as a PUT, with
     * the raw network response passed to the listener instead of a parsed model.
     */
    public void getContentItems(String url, Response.Listener<NetworkResponse> listener,
                                ApiErrorHandler errorListener) {

        String sessionId = SessionStore.getSessionId();
        String programBaseUrlFromPayload = payload.getDefaultAssistantServerUrl();

        String endPoint = programBaseUrlFromPayload + url;
        new GsonRequest
                .GsonRequestBuilder<NetworkResponse>(endPoint, Method.PUT)
                .setResponseType(NetworkResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(endPoint)
                .send();
    }

    /**
     * Adds a named reaction to a content item by posting to v2
     * contents/{contentId}/reactions/{reaction} with no body; the reaction name is a path segment.
     */
    public void postReaction(String sessionId, String contentId, String programId, String reaction,
                             Response.Listener<String> callback, ApiErrorHandler errorListener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);
        String url = payload.getVersionedApiUrl("v2") + "contents/"
                + contentId + "/reactions/" + reaction;
        new GsonRequest
                .GsonRequestBuilder<String>(url, Method.POST)
                .setHeaders(headers)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .send();
    }

    /**
     * The body string is sent unchanged as the engagement payload, and the reply is parsed into
     * EngagementResponse.
     */
    public void postEngagement(String sessionId, String contentId, String programId, String body,
                               Response.Listener<EngagementResponse> callback, ApiErrorHandler errorListener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);

        String url = payload.getVersionedApiUrl("v2") + "contents/"
                + contentId + "/engagements";
        new GsonRequest
                .GsonRequestBuilder<EngagementResponse>(url, Method.POST)
                .setHeaders(headers)
                .setBody(body)
                .setResponseType(EngagementResponse.class)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(url + "engagements")
                .send();
    }

    /**
     * Uses the same URL and tag shape as postReaction but with DELETE, so one reaction is added
     * and removed through one address.
     */
    public void deleteReaction(String sessionId, String contentId, String programId, String reaction,
                               Response.Listener<String> callback, ApiErrorHandler errorListener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);
        String url = payload.getVersionedApiUrl("v2") + "contents/"
                + contentId + "/reactions/" + reaction;
        new GsonRequest
                .GsonRequestBuilder<String>(url, Method.DELETE)
                .setHeaders(headers)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .send();
    }

    /**
     * Trackable links are fetched with a POST and no body to v2
     * contents/{contentId}/trackable_links.
     */
    public void getTrackableLinks(String sessionId, String contentId, String programId,
                                  Response.Listener<TrackableLinksResponse> callback, ApiErrorHandler errorListener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);

        String url = payload.getVersionedApiUrl("v2") + "contents/"
                + contentId + "/" + "trackable_links";
        new GsonRequest
                .GsonRequestBuilder<TrackableLinksResponse>(url, Method.POST)
                .setHeaders(headers)
                .setResponseType(TrackableLinksResponse.class)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(url + "trackable_links")
                .send();
    }

    /**
     * Generic request against the default assistant server: headers and body are set only when not
     * null. Example: a null or empty method gives GET, while "put" is parsed by
     * ContentType.parseMethod.
     */
    public <T> void requestTyped(String endpointUrl, Response.Listener<T> callback, ApiErrorHandler errorHandler,
                                 String method, Class<T> responseClass, Map<String, String> headers, String body) {

        String sessionId = SessionStore.getSessionId();

        String programBaseUrlFromPayload = payload.getDefaultAssistantServerUrl();

        String endPoint = programBaseUrlFromPayload + endpointUrl;
        // The builder is a raw type, so the generic response class is not checked here and the
        // listener's type must match responseClass.
        GsonRequest.GsonRequestBuilder gsonRequestBuilder = new GsonRequest
                .GsonRequestBuilder<>(endPoint, StringUtils.isNotEmpty(method) ? ContentType.parseMethod(method) : Method.GET);

        if(headers != null)
            gsonRequestBuilder.setHeaders(headers);

        if(body != null)
            gsonRequestBuilder.setBody(body);

        gsonRequestBuilder.setResponseType(responseClass)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorHandler)
                .setTag(endPoint)
                .send();
    }

    public void createInviteLink(String sessionId, String programId,
                                 Response.Listener<InviteFriendsLinkModel> callback, ApiErrorHandler errorListener) {

        // The invite link is created for the program named in the JSON body, not in a header.
        String endpoint = payload.getVersionedApiUrl("v2") + "invite_links";

        JsonObject root = new JsonObject();
        // parseInt makes program_id a JSON number. For example, "42" gives {"program_id":42}. A
        // non-numeric id throws NumberFormatException before any request is built.
        root.addProperty("program_id", Integer.parseInt(programId));
        new GsonRequest
                .GsonRequestBuilder<InviteFriendsLinkModel>(endpoint, Method.POST)
                .setBody(JsonUtils.toJson(root))
                .setResponseType(InviteFriendsLinkModel.class)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(endpoint + "invite_links" + programId)
                .send();
    }

    public void uploadAvatar(String sessionId, String profileId, String programId,
                             Uri fileUri, Response.Listener<NetworkResponse> callback, ApiErrorHandler errorListener) {

        // Builds v2 profiles/{profileId}/avatar. For example, profile 7 gives the versioned base
        // followed by profiles/7/avatar.
        String url = new StringBuffer().append(payload.getVersionedApiUrl("v2"))
                .append("profiles")
                .append("/")
                .append(profileId)
                .append("/")
                .append("avatar")
                .toString();

        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);
        // The file is read from the Uri's path, and its last path segment is passed as the file
        // name, so the Uri must point to a local file path.
        File imageFile = new File(fileUri.getPath());
        MultipartRequest multipartRequest = new MultipartRequest(
                url, payload.getVersionedApiUrl("v2"),
                fileUri.getLastPathSegment(), "avatar",
                sessionId, url + programId, imageFile, headers, callback, errorListener);
        // Turns off Volley response caching for this upload before sending.
        multipartRequest.setShouldCache(false);
        multipartRequest.send();
    }

    /**
     * Posts the caller's body string unchanged to v1 responses. The reply is delivered as a
     * String.
     */
    public void postResponse(String sessionId, String body, Response.Listener<String> callback, ApiErrorHandler errorListener) {

        String endpoint = payload.getVersionedApiUrl("v1") + "responses";

        new GsonRequest
                .GsonRequestBuilder<String>(endpoint, Method.POST)
                .setBody(body)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setTag(endpoint + "programs")
                .send();
    }

    /**
     * Updates the given profile fields; the request may override endpoint and method
     */
    public GsonRequest<ProfileDataResponse> updateProfile(final String sessionId, final Request request,
                                                          final String profileId, final String programId, Map<String, String> requestData,
                                                          final Response.Listener<ProfileDataResponse> responseListener,
                                                          ApiErrorHandler errorHandler) {
        // The program id goes into a header, and it is also part of the default URL below.
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);

        // Default target: PUT to v3 programs/{programId}/profiles/{profileId}.
        String url = payload.getVersionedApiUrl("v3")
                + "programs/" + programId + "/" + "profiles" + "/" + profileId;
        int action = Method.PUT;

        // A non-empty request.endpoint replaces the whole URL instead of being appended, so it
        // must be a full address.
        if (StringUtils.isNotEmpty(request.endpoint)) {
            url = request.endpoint;
        }

        // A non-empty request.method overrides the default PUT.
        if (StringUtils.isNotEmpty(request.method)) {
            action = ContentType.parseMethod(request.method);
        }

        GsonRequest.GsonRequestBuilder gsonRequestBuilder =
                new GsonRequest
                        .GsonRequestBuilder<ProfileDataResponse>(url, action)
                        .setHeaders(headers)
                        .setResponseType(ProfileDataResponse.class)
                        .setSessionId(sessionId)
                        .setListener(responseListener)
                        .setErrorListener(errorHandler)
                        .setTag(url + "profiles" + profileId);
        // Each entry becomes a string property, so a map of {"name":"A"} is sent as
        // {"user":{"name":"A"}}. An empty map sends {"user":{}}.
        JsonObject user = new JsonObject();
        for (String field : requestData.keySet()) {
            user.addProperty(field, requestData.get(field));
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("user", user);
        gsonRequestBuilder.setBody(JsonUtils.toJson(jsonObject));
        // Returns what send() returns, so the caller can hold on to the request.
        return gsonRequestBuilder.send();
    }

    public void joinSolsaRel(final String sessionId, final String programId, final String channelId,
                                   SolsaRelMembership solsaRelMembership,
                                   Response.Listener<ProgramMembershipRequestResponse> listener,
                                   ApiErrorHandler errorListener) {

        // The membership model is serialized with JsonUtils and PUT to v1
        // program_memberships/{programId}/content_channels/{channelId}.
        String endPoint = payload.getVersionedApiUrl("v1") + "program_memberships/" + programId
                + "/content_channels/" + channelId;
        new GsonRequest
                .GsonRequestBuilder<ProgramMembershipRequestResponse>(endPoint, Method.PUT)
                .setBody(JsonUtils.toJson(solsaRelMembership))
                .setResponseType(ProgramMembershipRequestResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(endPoint + channelId)
                .send();
    }

    /**
     * Reads the editable profile from v3 programs/{programId}/profiles/{memberId}/edit on the
     * server chosen by the given programToken. Unlike getProfileData, no program header is added:
     * the headers map stays empty.
     */
    public GsonRequest getProfile(final String sessionId, final String memberId,
                                  String programId, String programToken,
                                  Response.Listener<ProfileDataResponse> responseListener, ApiErrorHandler errorListener) {

        Map<String, String> headers = new HashMap<>();

        String url = payload.getVersionedServerUrl("v3", programToken)
                + "programs"
                + "/" + programId
                + "/" + "profiles"
                + "/" + memberId
                + "/" + "edit";
        return new GsonRequest
                .GsonRequestBuilder<ProfileDataResponse>(url, Method.GET)
                .setHeaders(headers)
                .setResponseType(ProfileDataResponse.class)
                .setSessionId(sessionId)
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setTag("program_memberships")
                .send();
    }

    /**
     * Reads a profile from the v3 server for the token held in SessionStore, with the program id
     * in both the path and a "program" header.
     */
    public GsonRequest getProfileData(String sessionId, String memberId, String programId,
                                      Response.Listener<ProfileDataResponse> responseListener, ApiErrorHandler errorListener) {

        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);

        String url = payload.getVersionedServerUrl("v3", SessionStore.getProgramToken())
                + "programs"
                + "/" + programId
                + "/" + "profiles"
                + "/" + memberId;
        return new GsonRequest
                .GsonRequestBuilder<ProfileDataResponse>(url, Method.GET)
                .setHeaders(headers)
                .setResponseType(ProfileDataResponse.class)
                .setSessionId(sessionId)
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setTag("program_memberships")
                .send();
    }

    /**
     * Paging and filters travel as headers, not query parameters. The page header is always sent,
     * while state and order_by are added only when non-empty.
     */
    public GsonRequest<SubmissionListResponse> getSubmissions(String sessionId, String profileId, String programId,
                                                              String state, String orderBy, int page,
                                                              Response.Listener<SubmissionListResponse> responseListener,
                                                              ApiErrorHandler errorListener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("program", programId);
        headers.put("page", String.valueOf(page));
        if (StringUtils.isNotEmpty(state)) {
            headers.put("state", state);
        }
        if (StringUtils.isNotEmpty(orderBy)) {
            headers.put("order_by", orderBy);
        }
        // For example, profile 5 gives the v2 base followed by profiles/5/submissions, and that
        // URL is also the tag.
        String url = payload.getVersionedApiUrl("v2") + "profiles/" + profileId + "/submissions";
        return new GsonRequest
                .GsonRequestBuilder<SubmissionListResponse>(url, Method.GET)
                .setHeaders(headers)
                .setResponseType(SubmissionListResponse.class)
                .setSessionId(sessionId)
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .send();
    }

    /**
     * Loads a profile's organization tree. The program id, token and session id come from
     * SessionStore, not from parameters.
     */
    public GsonRequest getOrganization(final String page,
                                       final String pageSize, final String profileId, final int depth,
                                       final Response.Listener<OrganizationResponse> responseListener,
                                       final ApiErrorHandler errorListener) {
        final String sessionId = SessionStore.getSessionId();
        final String program = SessionStore.getProgramId();
        final Map<String, String> headers = new HashMap<>();
        headers.put("page", page);
        headers.put("page_size", pageSize);
        // depth is sent as the subordinate_level header. For example, depth 2 sends "2".
        headers.put("subordinate_level", String.valueOf(depth));
        final String url = payload.getVersionedServerUrl("v3", SessionStore.getProgramToken())
                + "programs"
                + "/" + program
                + "/" + "profiles"
                + "/" + profileId
                + "/" + "organization";

        return new GsonRequest
                .GsonRequestBuilder<OrganizationResponse>(url, Method.GET)
                .setHeaders(headers)
                .setResponseType(OrganizationResponse.class)
                .setSessionId(sessionId)
                .setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10 * 1000, 2, 1f))
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .send();
    }

}
