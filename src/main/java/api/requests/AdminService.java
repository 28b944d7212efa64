/*
 * Builds and sends the admin-side API calls for one program: app bootstrap, program lookup,
 * content channels, feature flags, policies, memberships, sessions and push device registration.
 * Each method puts together a URL from the urlProvider set in the constructor, adds a parameter
 * map or body and a tag that is the URL plus a fixed suffix, then fires the request. Results come
 * back only through the ApiCallback and ApiErrorHandler passed in. Most methods send with the
 * fluent GsonRequestBuilder and send(). Three (detectBootstrap, getProgram, getProgramByKey) build
 * a LifeCycleAwareApiRequest bound to a LifecycleOwner, turn off setShouldCache and call
 * sendWithCache. Program and session IDs are either passed in or read from SessionStore when the
 * call is made.
 */
package api.requests;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.FeatureFlagsResponse;
import com.weldatra.advodroid.api.model.PoliciesResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;

import http.ApiClient;
import http.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

import api.ApiErrorHandler;
import api.GsonRequest;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import app.core.SessionStore;

import json.JsonUtils;
import app.feature.NetworkUtils;

import text.StringUtils;

public class AdminService extends PayloadHolder {
    /**
     * The provider goes to setUrlProvider, and every method below reads its base URLs through
     * urlProvider. Paths added after getApiUrl have no leading slash ("programs"), while those
     * added after getEnvironmentBaseUrl, getBaseUrl-style hosts and getProgramServiceUrl start
     * with one ("/v1/programs"). Keep that pattern when adding endpoints.
     */
    public AdminService(ServiceUrlProvider provider) {
        setUrlProvider(provider);
    }

    /**
     * Takes no IDs as arguments; program and session IDs are read from SessionStore at call time.
     * With program ID "7" the URL is the environment base URL plus
     * "/programs/7/assistant/bootstrap", and the tag is that URL plus "assistant".
     */
    public void getAssistantBootstrap(ApiClient.ApiCallback<AssistantBootStrapResponseRedux> apiCallback, ApiErrorHandler errorCallback) {
        String programId = SessionStore.getProgramId();
        String sessionId = SessionStore.getSessionId();
        String requestTag = new StringBuilder(urlProvider.getEnvironmentBaseUrl(SessionStore.getEnvironment())).append("/programs/").append(programId).append("/assistant/bootstrap").toString();
        String cacheKey = new StringBuilder(requestTag).append("assistant").toString();

        new GsonRequest.GsonRequestBuilder(requestTag, Request.Method.GET)
                .setResponseType(AssistantBootStrapResponseRedux.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    /**
     * Fetches the bootstrap for an app identifier and platform before any session exists. The
     * constructor's session argument is null, unlike getProgram. Both values go into the parameter
     * map, which NetworkUtils.buildUrl combines with the "default" API URL plus
     * "bootstrap/detect". The cache key is that final URL plus "programs", so each identifier and
     * platform pair gets its own key.
     */
    public void detectBootstrap(String appIdentifier, String platform, final LifecycleOwner lifecycleOwner, final ApiClient.ApiCallback<BootStrapResponse> listener, final ApiErrorHandler errorCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("app_identifier", appIdentifier);
        params.put("platform", platform);
        String requestTag = new StringBuilder(urlProvider.getApiUrl("default")).append("bootstrap/detect")
                .toString();
        String url = NetworkUtils.buildUrl(requestTag, params);
        Class<BootStrapResponse> responseClass = BootStrapResponse.class;
        String cacheKey = new StringBuilder(url).append("programs")
                .toString();

        LifeCycleAwareApiRequest<BootStrapResponse> request = new LifeCycleAwareApiRequest<BootStrapResponse>(
                lifecycleOwner,
                url,
                null,
                responseClass,
                JsonUtils.getGson(),
                null,
                listener, errorCallback, Request.Method.GET, cacheKey);
        // The same setShouldCache(false) then sendWithCache() pair is used by every
        // lifecycle-aware request in this class; keep the two calls in this order when changing
        // one of them.
        request.setShouldCache(false);
        request.sendWithCache();
    }

    /**
     * The ids string is passed through unchanged, so any list format is up to the caller. The URL
     * and tag are identical to getProgramContentChannels; the two differ only by the extra "ids"
     * entry. Unlike that method, an empty programId is not checked here.
     */
    public void getContentChannelsByIds(String sessionId, String programId, String ids, final ApiClient.ApiCallback<ContentChannelsResponse> apiCallback, final ApiErrorHandler errorCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);
        params.put("ids", ids);
        String requestTag = new StringBuilder(urlProvider.getApiUrl("v2")).append("content_channels").toString();
        String cacheKey = new StringBuilder(requestTag).append("content_channels").toString();

        new GsonRequest.GsonRequestBuilder(requestTag, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ContentChannelsResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    public void getProgramContentChannels(String sessionId, String programId, final ApiClient.ApiCallback<ContentChannelsResponse> apiCallback, final ApiErrorHandler errorCallback) {
        // An empty programId sends nothing and calls neither callback, so callers waiting on a
        // result get no reply.
        if (StringUtils.isEmpty(programId))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);

        String requestTag = new StringBuilder(urlProvider.getApiUrl("v2")).append("content_channels").toString();
        String cacheKey = new StringBuilder(requestTag).append("content_channels").toString();

        new GsonRequest.GsonRequestBuilder(requestTag, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ContentChannelsResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    /**
     * Returns early on an empty programId, with no callback, like getProgramContentChannels. With
     * programId "42" the URL is the v3 API URL plus "programs/42/feature_flags", and the tag is
     * that URL plus "feature_flag".
     */
    public void getFeatureFlags(String sessionId, String programId, final ApiClient.ApiCallback<FeatureFlagsResponse> apiCallback, final ApiErrorHandler errorCallback) {
        if (StringUtils.isEmpty(programId))
            return;

        String url = new StringBuilder(urlProvider.getApiUrl("v3"))
                .append(String.format("programs/%s/feature_flags", programId)).toString();
        String cacheKey = new StringBuilder(url).append("feature_flag").toString();
        new GsonRequest.GsonRequestBuilder(url, Request.Method.GET)
                .setResponseType(FeatureFlagsResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    /**
     * Mixes sources: sessionId comes from the caller but programId is read from SessionStore.
     * There is no empty check, and StringBuilder appends a null ID as the text "null".
     */
    public void getPolicies(String sessionId, final ApiClient.ApiCallback<PoliciesResponse> apiCallback, final ApiErrorHandler errorCallback) {
        String programId = SessionStore.getProgramId();
        String url = new StringBuilder(urlProvider.getApiUrl("v1"))
                .append("programs")
                .append("/")
                .append(programId)
                .append("/policies").toString();

        String cacheKey = new StringBuilder(url).append("policies").toString();
        new GsonRequest.GsonRequestBuilder(url, Request.Method.GET)
                .setResponseType(PoliciesResponse.class)
                .setSessionId(sessionId)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    /**
     * Despite its name, requestTag is the program ID. It goes into the path on the v2 branch and
     * into the "program_id" entry on the program service branch. "resolution" is "xxlarge" on both
     * branches.
     */
    public void getProgram(final LifecycleOwner lifecycleOwner, String sessionId, String requestTag, final ApiClient.ApiCallback<ProgramResponse> listener, final ApiErrorHandler errorCallback) {
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("programs")
                .append("/")
                .append(requestTag)
                .toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("resolution", "xxlarge");
        // Programs that are not cached yet are looked up through the program service host, if one is set
        if (! CacheManager.instance.getProgramDataCacheManager().hasPrograms(requestTag)
                && StringUtils.isNotEmpty(urlProvider.getProgramServiceUrl())) {
            // Example: if program "p1" is not cached and the program service URL is S, the request
            // goes to S + "/v1/programs" with program_id=p1 and resolution=xxlarge in the map.
            // Otherwise it goes to the v2 URL + "programs/p1" with only resolution in the map.
            requestUrl = new StringBuilder(urlProvider.getProgramServiceUrl())
                    .append("/v1/programs").toString();
            headers.put("program_id", requestTag);
        }
        // The parameter map is merged into the URL here, and the cache key is built from that
        // final URL. So the two branches above give different cache keys for the same program.
        String requestUrl1 = NetworkUtils.buildUrl(requestUrl, headers);
        Class<ProgramResponse> responseClass = ProgramResponse.class;
        String cacheKey = new StringBuilder(requestUrl1).append("programs")
                .toString();
        LifeCycleAwareApiRequest<ProgramResponse> request = new LifeCycleAwareApiRequest<ProgramResponse>(
                lifecycleOwner,
                requestUrl1,
                null,
                responseClass,
                JsonUtils.getGson(),
                sessionId,
                listener, errorCallback, Request.Method.GET, cacheKey);
        request.setShouldCache(false);
        request.sendWithCache();
    }

    /**
     * Switches to the program service whenever its URL is set, with no cache check, unlike
     * getProgram. No session ID is set, so the lookup by "domain" can run before login.
     */
    public void getProgramByDomain(String domain, final ApiClient.ApiCallback<ProgramResponse> apiCallback, final ApiErrorHandler errorCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("programs").toString();
        if (StringUtils.isNotEmpty(urlProvider.getProgramServiceUrl())) {
            requestUrl = new StringBuilder(urlProvider.getProgramServiceUrl())
                    .append("/v1/programs").toString();
        }
        String cacheKey = new StringBuilder(requestUrl).append("programs")
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ProgramResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    public void getProgramMembership(String sessionId, String requestTag, final ApiClient.ApiCallback<ProgramMembershipResponse> listener, final ApiErrorHandler errorCallback) {
        // Same early return on an empty program ID, so neither callback fires.
        if (StringUtils.isEmpty(requestTag))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("program_id", requestTag);
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("program_memberships").toString();
        // This tag is a constant, not derived from the URL, so every membership request shares the
        // tag "program_memberships" whatever the program.
        String cacheKey = "program_memberships";
        RetryPolicy retryPolicy = new RetryPolicy(30000, 1, 1.0f);
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ProgramMembershipResponse.class)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey)
                .setRetryPolicy(retryPolicy)
                .send();
    }

    /**
     * Always uses the v2 "programs" URL, with no program service switch. It sends app_identifier,
     * platform and resolution=xxlarge without a session ID.
     */
    public void getProgramsForApp(String appIdentifier, String platform, final ApiClient.ApiCallback<ProgramResponse> apiCallback, final ApiErrorHandler errorCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("app_identifier", appIdentifier);
        params.put("platform", platform);
        params.put("resolution", "xxlarge");
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("programs").toString();
        String cacheKey = new StringBuilder(requestUrl)
                .append("programs").toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ProgramResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    /**
     * Follows the same URL switch as getProgramByDomain: the program service URL plus
     * "/v1/programs" when configured, else the v2 URL plus "programs". The org and program slugs
     * are the only parameters.
     */
    public void getProgramBySlug(String orgSlug, String programSlug, final ApiClient.ApiCallback<ProgramResponse> apiCallback, final ApiErrorHandler errorCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("org_slug", orgSlug);
        params.put("program_slug", programSlug);
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("programs").toString();
        if (StringUtils.isNotEmpty(urlProvider.getProgramServiceUrl())) {
            requestUrl = new StringBuilder(urlProvider.getProgramServiceUrl())
                    .append("/v1/programs").toString();
        }

        String cacheKey = new StringBuilder(requestUrl).append("programs")
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(ProgramResponse.class)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    /**
     * requestTag must already be a full URL here; no base URL is prepended. fields and other form
     * a single entry in which fields is the key and other the value. Example: ("U", owner,
     * "domain", "x") requests buildUrl("U", {domain: x}). The cache key comes from requestTag
     * before the parameter is added, so it is "Uprograms" whatever the value.
     */
    public void getProgramByKey(String requestTag, final LifecycleOwner lifecycleOwner, String fields, String other, final ApiClient.ApiCallback<ProgramResponse> listener, final ApiErrorHandler errorCallback) {
        String cacheKey = new StringBuilder(requestTag).append("programs").toString();
        Map<String, String> headers = new HashMap<>();
        headers.put(fields, other);
        String requestUrl = NetworkUtils.buildUrl(requestTag, headers);

        LifeCycleAwareApiRequest<ProgramResponse> request = new LifeCycleAwareApiRequest<ProgramResponse>(
                lifecycleOwner,
                requestUrl,
                null,
                ProgramResponse.class,
                JsonUtils.getGson(),
                null,
                listener, errorCallback, Request.Method.GET, cacheKey);
        // This retry policy replaces the request's default and must be set before sendWithCache so
        // that it applies to this send.
        request.setRetryPolicy(new RetryPolicy(0, -1, 1.0f));
        request.setShouldCache(false);
        request.sendWithCache();
    }

    /**
     * Sends a PUT whose JSON body is {"program_id": <SessionStore program ID>, "protected":
     * <flag>}. The response is delivered as a raw String, and the session ID currently in
     * SessionStore, if any, goes with it.
     */
    public void createSession(boolean protectedContent, final ApiClient.ApiCallback<String> stringApiCallback, final ApiErrorHandler errorCallback) {
        WeldaTraApplication.getInstance();
        String programId = SessionStore.getProgramId();

        String requestTag = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("sessions").toString();
        String cacheKey = new StringBuilder(requestTag).append("sessions")
                .toString();
        JsonObject payload = new JsonObject();
        payload.addProperty("program_id", programId);
        payload.addProperty("protected", protectedContent);

        new GsonRequest.GsonRequestBuilder(requestTag, Request.Method.PUT)
                .setBody(JsonUtils.toJson(payload))
                .setListener(stringApiCallback)
                .setResponseType(String.class)
                .setSessionId(SessionStore.getSessionId())
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    /**
     * Parameter roles are not in name order: other becomes "app_identifier", requestTag becomes
     * "program_id", and fields becomes "program_ids". program_ids is added only when fields is
     * non-empty. The POST has no body and sets no response type.
     */
    public void logoutSession(String other, String requestTag, String sessionId, String fields, final ApiClient.ApiCallback<String> apiCallback, final ApiErrorHandler errorCallback) {
        String baseUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("sessions")
                .append("/logout").toString();
        Map<String, String> params = new HashMap<>();
        params.put("program_id", requestTag);
        params.put("app_identifier", other);
        if (StringUtils.isNotEmpty(fields)) {
            params.put("program_ids", fields);
        }
        String cacheKey = new StringBuilder(baseUrl).append("sessions")
                .toString();
        new GsonRequest.GsonRequestBuilder(baseUrl, Request.Method.POST)
                .setHeaders(params)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    /**
     * Sends a PUT to the v2 "program_memberships/<requestTag>" URL. fields is used unchanged as
     * the request body, so the caller must pass it already serialized.
     */
    public void postProgramMembershipRequest(String sessionId, String requestTag, String fields, final ApiClient.ApiCallback<ProgramMembershipRequestResponse> listener, final ApiErrorHandler errorCallback) {
        String requestUrl = new StringBuilder(urlProvider.getApiUrl("v2"))
                .append("program_memberships")
                .append("/")
                .append(requestTag)
                .toString();
        String cacheKey = new StringBuilder(requestUrl).append("programs").toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.PUT)
                .setBody(fields)
                .setResponseType(ProgramMembershipRequestResponse.class)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setSessionId(sessionId)
                .setTag(cacheKey).send();
    }

    /**
     * Uses the environment-specific v1 URL from SessionStore's environment, not the default API
     * URL. The body is the given PushNotificationRequestResponse serialized by JsonUtils, and the
     * reply is parsed back into the same type.
     */
    public void registerPushDevice(String sessionId, PushNotificationRequestResponse apiRequest, final ApiClient.ApiCallback<PushNotificationRequestResponse> listener, final ApiErrorHandler errorCallback) {
        String requestUrl = new StringBuilder(urlProvider.getEnvironmentApiUrl("v1", SessionStore.getEnvironment()))
                .append("push_notification_devices").toString();
        String cacheKey = new StringBuilder(requestUrl).append("push_notification_devices")
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.POST)
                .setBody(JsonUtils.toJson(apiRequest))
                .setResponseType(PushNotificationRequestResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }

    /**
     * Sends a DELETE with no body or response type to v2 "programs/<id>/push_notification_devices"
     * on the environment URL. The program ID comes from SessionStore and the session ID from the
     * caller.
     */
    public void unregisterPushDevice(String sessionId, final ApiClient.ApiCallback<String> apiCallback, final ApiErrorHandler errorCallback) {
        String requestTag = SessionStore.getProgramId();
        String requestUrl = new StringBuilder(urlProvider.getEnvironmentApiUrl("v2", SessionStore.getEnvironment()))
                .append("programs")
                .append("/")
                .append(requestTag)
                .append("/push_notification_devices").toString();
        String cacheKey = new StringBuilder(requestUrl).append("push_notification_devices")
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.DELETE)
                .setSessionId(sessionId)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(cacheKey).send();
    }
}
